/*
 * Supplies the message request priority score config. With ExperimentFlagA on, the value is read
 * from ABClient under "im_message_request_priority_score"; otherwise the fixed priorityConfig
 * default is used. The lazy keeps the first result, so a flag change after the first access has no
 * effect.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.api.experiment.MessageRequestPriorityConfigData

object MessageRequestPriorityConfigHolder {
    val priorityConfig = MessageRequestPriorityConfigData(15, 30.0, "", 0.2, 0.5, 30.0, 0.5, 0.5)
    val lazyPriorityConfig = lazy {
        if (ExperimentFlagA.isEnabled()) {
            ABClient.getInstance().getValue(
                MessageRequestPriorityConfigData::class.java,
                PropertyAbKey(
                    SettingsKey.APP,
                    "im_message_request_priority_score"
                )
            )
        } else {
            priorityConfig
        }
    }

    fun getPriorityConfig(): MessageRequestPriorityConfigData {
        // The cast throws if the lazily read value is not a MessageRequestPriorityConfigData.
        return lazyPriorityConfig.value as MessageRequestPriorityConfigData
    }
}
