/*
 * Retries an answer by finding the question it replies to, handing both to the session, then
 * sending the question's text again as a new agent message.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import java.util.UUID

suspend fun retryAnswerMessage(viewModel: MessageViewModel, message: Message) {
    val session = viewModel.session ?: return
    // The question is the message this answer replies to.
    val question = viewModel.state.messages.items.find {
        it.messageOf()?.msgId == message.replyMsgId
    }?.messageOf() ?: return
    session.sendMessages(question, listOf(question, message))
    // A question without mixFeed content is passed to the session but not resent.
    val mixFeed = question.mixFeed()
    // Each resend gets a fresh random trace id, and the agent id falls back to an empty string.
    mixFeed?.let { msgContent ->
        viewModel.sendMessage(
            text = msgContent.text,
            useAgentMessage = true,
            traceId = UUID.randomUUID().toString(),
            customInfo = mutableMapOf(),
            null,
            null,
            appAgentId = question.mixFeed()?.msgExt?.get("multi_language_interfere_key") ?: "",
            0,
            -1,
            null)
    }
}
