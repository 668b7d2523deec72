/*
 * Marks one conversation read between MethodTracer begin and end calls, with no callback to report
 * the outcome.
 */
package app.ui

class MarkConversationReadCoroutine(
    private val center: DefaultIMUseCaseCenter,
    private val conversationId: String,
    private val timestamp: Long?
) {
    suspend fun execute() {
        MethodTracer.begin("DefaultIMUseCaseCenter@568c.markConversationRead\$1")
        // The timestamp goes first here, which reverses the constructor order, and a null
        // timestamp is passed through as is.
        center.useCases.markConversationReadUseCase().markConversationRead(timestamp, conversationId)
        MethodTracer.end("DefaultIMUseCaseCenter@568c.markConversationRead\$1")
    }
}
