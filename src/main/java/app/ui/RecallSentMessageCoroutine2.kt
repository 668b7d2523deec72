/*
 * Dispatches a recall result for one message through the recall use case between MethodTracer
 * begin and end calls.
 */
package app.ui

class RecallSentMessageCoroutine2(
    private val center: DefaultIMUseCaseCenter,
    private val message: ChatMessage,
    private val callback: ContentUpdateCallback<ChatMessage>
) {
    suspend fun execute() {
        MethodTracer.begin("DefaultIMUseCaseCenter@568c.recallSentMessage\$1")
        // The callback is passed before the message, which is the reverse of constructor order.
        center.useCases.messageRecallUseCase().dispatchRecallResult(callback, message)
        MethodTracer.end("DefaultIMUseCaseCenter@568c.recallSentMessage\$1")
    }
}
