/*
 * Routes chat-room join callbacks. A successful join hands sticker settling to a registered
 * JoinEventListener, any result settles the sticker at once, and status updates go to an optional
 * listener.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.chatroom.IIMChatRoomOpenService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatRoomJoinCallback(
    private val statusListener: ((JoinStatus) -> Unit)?,
    private val stickerContext: StickerContext
) : ConversationSelectionListener {

    override fun onJoinSuccess(conversationId: String) {
        // If the service lookup returns null, no listener is registered and nothing follows.
        pluggableSpi(IIMChatRoomOpenService::class.java)?.registerListener(JoinEventListener(stickerContext))
    }

    override fun onResult(error: ApiError) {
        CoroutineScope(Dispatchers.Main).launch {
            settleGroupChatSticker(stickerContext)
        }
    }

    override fun onUpdateStatus(status: JoinStatus) {
        statusListener?.invoke(status)
    }
}
