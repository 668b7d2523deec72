/*
 * Wraps the IM client's callback-based getConversation lookup as a cancellable suspend call
 * returning a nullable Conversation.
 */
package app.ui

import com.bytedance.tts.pigeon.GECPigeon
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun fetchConversation(pigeon: GECPigeon, id: String): Conversation? = suspendCancellableCoroutine { cont ->
    pigeon.pigeonIMClient.innerClient.conversationApi().getConversation(id, ConversationCallback3(cont, 0))
}
