/*
 * Sends the first interaction and its landing auto messages to the server. Only on success does it
 * store true for the current session's conversation, and only when that id is valid. Any given
 * continuation is resumed in every case.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.landing.AdFirstInteractReqBodyV2
import com.ss.android.ugc.aweme.im.b2c.landing.BusinessAutoMessage
import com.ss.android.ugc.aweme.im.b2c.landing.BusinessChatLandingMsgVM
import com.ss.android.ugc.aweme.im.b2c.landing.BusinessLandingMsgAPI
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

suspend fun BusinessChatLandingMsgVM.syncFirstInteract(firstInteractId: Long, conversationId: String, autoMessages: List<BusinessAutoMessage>?, completion: Continuation<Unit>?) {
    try {
        BusinessLandingMsgAPI.syncFirstInteractV2(
            AdFirstInteractReqBodyV2(
                firstInteractId = firstInteractId,
                messagesSource = state.source,
                conversationId = conversationId,
                autoMessages = autoMessages.orEmpty()
            )
        )
        // This uses the session's conversation id, not the conversationId parameter.
        currentSessionInfo?.conversationId?.takeIf { ConversationIdUtils.isValidId(it) }?.also {
            LandingMessageRepo.storeBoolean(it, true)
        }
    } catch (e: Exception) {
        // Failures of the sync are swallowed.
    } finally {
        // The waiting caller is resumed whatever the outcome.
        completion?.resume(Unit)
    }
}
