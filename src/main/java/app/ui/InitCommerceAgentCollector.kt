/*
 * Pushes the operator's config into its event channel, between matching TraceSection begin and end
 * calls.
 */
package app.ui

internal class InitCommerceAgentCollector(
    private val messageOperator: MessageOperator,
) {
    suspend fun run() {
        TraceSection.begin("MessageOperatorHandler@3dad.initCommerceAgent$3")
        messageOperator.eventChannel.emit(messageOperator.config)
        TraceSection.end("MessageOperatorHandler@3dad.initCommerceAgent$3")
    }
}
