/*
 * Reads the group chat recall strategy config from SettingsManager once, on first access, and
 * exposes its enabled flag. If the setting is missing, it falls back to defaultConfig, where both
 * flags are false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.im.common.experiment.IMRecallEnhancementConfig

object RecallEnhancementSettings {
    @JvmField
    val defaultConfig = IMRecallEnhancementConfig(false, false)

    private val config: IMRecallEnhancementConfig by LazyFactory.create {
        SettingsManager.getInstance().getValue(IMRecallEnhancementConfig::class.java, "os_group_chat_msg_recall_strategy", defaultConfig)
    }

    fun isRecallEnhancementEnabled(): Boolean {
        return config.enabled
    }
}
