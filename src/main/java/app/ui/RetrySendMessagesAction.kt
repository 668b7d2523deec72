/*
 * Resends a list of messages in one sendBatch call, using the center's link context and client.
 * Results go to the retryer's send callback, and trace markers wrap the call.
 */
package app.ui

internal class RetrySendMessagesAction(
    private val center: DefaultIMUseCaseCenter,
    private val messages: List<ChatMessage4>
) {
    suspend operator fun invoke() {
        TraceLogger.begin("DefaultIMUseCaseCenter@568c.retrySendMessages\$1")
        SendMessageUseCase.sendBatch(
            center.linkContext,
            center.client,
            messages,
            center.retryer.sendCallback()
        )
        TraceLogger.end("DefaultIMUseCaseCenter@568c.retrySendMessages\$1")
    }

}
