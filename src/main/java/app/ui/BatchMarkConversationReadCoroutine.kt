/*
 * Hands a list of conversations to the batch mark-read use case between MethodTracer begin and end
 * calls; since execute returns Unit, results reach the caller only through the callback.
 */
package app.ui

class BatchMarkConversationReadCoroutine(
    private val center: DefaultIMUseCaseCenter,
    private val conversations: List<Conversation>,
    private val callback: ContentUpdateCallback<List<String>>
) {
    suspend fun execute() {
        MethodTracer.begin("DefaultIMUseCaseCenter@568c.batchMarkConversationRead\$1")
        center.useCases.batchMarkConversationReadUseCase().batchMarkConversationRead(conversations, callback)
        MethodTracer.end("DefaultIMUseCaseCenter@568c.batchMarkConversationRead\$1")
    }
}
