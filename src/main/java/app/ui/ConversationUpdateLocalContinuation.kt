/*
 * Asks the chat session's message operator to update one message locally, inside a trace section,
 * with the lock flag passed as a string parameter.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message

class ConversationUpdateLocalContinuation(
    private val chat: ChatSession,
    private val message: Message,
    private val lockLocal: Boolean,
) {
    suspend fun run() {
        TraceSection.begin("ConversationModel@a73.updateMessageLocal\$1")
        
        // The session passes itself as the conversation model, so the operator acts on this chat's
        // data.
        chat.messageOperator.process(
            MessageRequest(
                type = 1003,
                message = message,
                conversationModel = chat,
                params = mutableMapOf("lock_local_data" to lockLocal.toString())
            )
        )
        
        TraceSection.end("ConversationModel@a73.updateMessageLocal\$1")
    }
}
