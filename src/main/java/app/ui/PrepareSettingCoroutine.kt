/*
 * Fetches the message-request setting in a suspending call and copies it into the root page view
 * model's state, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestRootPageVM
import com.ss.android.ugc.aweme.im.contacts.api.model.MessageRequestSetting

class PrepareSettingCoroutine(private val vm: MessageRequestRootPageVM) {

    suspend fun invoke() {
        TraceSection.begin("MessageRequestRootPageVM@69cc.onPrepared\$1")
        val setting: MessageRequestSetting = MessageRequestPriority.fetchSetting()
        vm.setState { copy(setting = setting) }
        TraceSection.end("MessageRequestRootPageVM@69cc.onPrepared\$1")
    }
}
