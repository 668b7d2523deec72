/*
 * Waits 500 ms, then tells each listener registered on the model that its refresh has finished,
 * all inside one trace span.
 */
package app.ui

internal class BatchMarkReadCoroutine(
    private val model: MessageRequestConversationModel2
) {
    suspend fun execute() {
        TraceLogger.begin("MessageRequestConversationModel@5d9a.batchMarkRead\$2")

        DelayHelper2.delay(500L)
        val x = model.listeners
        for (listener in x) {
            listener.onRefreshFinished()
        }

        TraceLogger.end("MessageRequestConversationModel@5d9a.batchMarkRead\$2")
    }
}
