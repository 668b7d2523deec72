/*
 * Chat-room event listener. An event of type 2 settles the group chat sticker on the main thread
 * and then unregisters this listener; all other event types are ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.chatroom.IIMChatRoomOpenService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JoinEventListener(private val stickerContext: StickerContext): ChatRoomEventListener {
    override fun onEvent(event: IMChatRoomEvent) {
        if (event.type == 2) {
            CoroutineScope(Dispatchers.Main).launch {
                settleGroupChatSticker(stickerContext)
            }
            pluggableSpi(IIMChatRoomOpenService::class.java)?.unregisterListener(this)
        }
    }
}
