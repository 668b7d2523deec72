/*
 * Shows the recent-activity hint by inserting a fake message of type 31 into the session's
 * conversation through the plugin service, and removes the same kind of message on dismiss. The
 * callback passed to show is kept until dismiss runs it or clear drops it, and hide does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import kotlin.jvm.internal.AwS537S0100000_10

internal class RecentActivityFakeMsgHandler : RecentActivityHintHandler {

    var onDismissCallback: (()->Unit)? = null

    override fun clear() {
        onDismissCallback = null
    }

    override fun show(info: SessionInfo, onDismiss: AwS537S0100000_10) {
        onDismissCallback = onDismiss
        pluggableSpiForReal(FakeMsgOperatorService::class.java)?.let { service ->
            service.addFakeMessage(info.conversationId,
                FakeMsgBuilder().apply {
                    scene = "fake-msg-recent-activity"
                    setMessageType(31)
                }, info.uuid, null
                , null)
        }
    }

    override fun hide() { }

    override fun dismiss(info: SessionInfo) {
        // The callback runs before it is cleared, so a second dismiss cannot fire it again.
        onDismissCallback?.invoke()
        onDismissCallback = null
        pluggableSpiForReal(FakeMsgOperatorService::class.java)?.let { service ->
            service.removeFakeMessage(info.conversationId,
                FakeMsgBuilder().apply {
                    scene = "fake-msg-recent-activity"
                    setMessageType(31)
                }, info.uuid, null)
        }
    }

}
