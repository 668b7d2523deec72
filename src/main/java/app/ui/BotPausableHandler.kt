/*
 * Publishes true to the subject looked up by the operator's message type and conversation id,
 * inside a trace section.
 */
package app.ui

internal class BotPausableHandler(
    private val messageOperator: MessageOperator,
) {
    suspend fun run() {
        TraceSection.begin("MessageOperatorHandler@3dad.handleBotPausable$1")
        val subject = ConversationSession2.keyHelper.getOrCreateSubject(
            messageOperator.messageType,
            messageOperator.conversationId,
        )
        // When no subject comes back, nothing is emitted, but the trace section is still closed.
        if (subject != null) {
            subject.emit(true)
        }
        TraceSection.end("MessageOperatorHandler@3dad.handleBotPausable$1")
    }
}
