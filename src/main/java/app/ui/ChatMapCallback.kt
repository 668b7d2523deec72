/*
 * Passes the chat map to the optional completion callback whether the content request fails or
 * succeeds.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.impl.IMChatService
import kotlin.jvm.internal.AwS564S0100000_2

class ChatMapCallback(
    private val chatMap: Map<Long, ChatMessage4>,
    private val onComplete: AwS564S0100000_2?
) : ContentUpdateCallback {

    override fun onError(error: ApiError2) {
        onComplete?.invoke(chatMap)
    }

    override fun onSuccess(response: Any?) {
        val list = response as List<Any?>
        // Only on success is the map filled from the response list before the callback sees it.
        IMChatService.fillChatMap(list, chatMap)
        onComplete?.invoke(chatMap)
    }
}
