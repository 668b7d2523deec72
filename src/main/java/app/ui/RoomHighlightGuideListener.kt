/*
 * Message listener that, for a RoomMessage whose scene is living_post_highlight_guide, sends a
 * same-named event built from the fragment's data channel; all other messages are ignored.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment
import com.bytedance.android.livesdk.model.message.RoomMessage
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

class RoomHighlightGuideListener(private val fragment: LiveBroadcastFragment) : OnMessageListener {
    override fun onMessage(message: IMessage) {
        if (message is RoomMessage && message.scene == "living_post_highlight_guide") {
            LiveEventFactory.createEvent("living_post_highlight_guide").also { event ->
                event.setDataChannelLogs(fragment.getDataChannel())
                event.send()
            }
        }
    }
}
