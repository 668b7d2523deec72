/*
 * Listens for live messages and keeps the latest LinkLayerMessage received; if a data channel is
 * given, it hooks PIPModeChangeEvent at construction.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.PIPModeChangeEvent
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

class LinkLayerMessageListener(
    val channel: DataChannel?
) : OnMessageListener {
    var tag: String = ""
    var lastLinkLayerMessage: LinkLayerMessage? = null
    var isConnected: Boolean = false
    var isListening: Boolean = false

    init {
        // Passes the event class, this listener and a handler that does nothing to YF2.
        channel?.YF2(PIPModeChangeEvent::class.java, this) { event ->
            Unit
        }
    }

    /**
     * Null messages and messages that are not LinkLayerMessage are ignored.
     */
    override fun onMessage(message: IMessage?) {
        if (message == null) return
        if (message is LinkLayerMessage) {
            lastLinkLayerMessage = message
        }
    }
}
