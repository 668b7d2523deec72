/*
 * Subscribes a PlaybookMessageHandler to IM messages on the "playbook-message-channel" biz tag as
 * a SYNC listener. Each message is forwarded to handleIMessage inside runOnLinkMicThread instead
 * of in the callback itself.
 */
package app.ui

import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener

internal class PlaybookMessageListener(
    private val model: PlaybookMessageHandler
) : OnIMMessageListener {

    override fun messageListenerType(): IMListenerType {
        return IMListenerType.SYNC
    }

    override fun messageListenerBizTag(): String {
        return "playbook-message-channel"
    }

    override fun onMessage(message: IMessage) {
        runOnLinkMicThread {
            model.handleIMessage(message)
        }
    }
}
