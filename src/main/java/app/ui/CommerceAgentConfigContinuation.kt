/*
 * Feeds the message operator's event channel into a SwitchingCollector2 built from the result
 * continuation, inside a named trace section.
 */
package app.ui

import Y.SwitchingCollector2

class CommerceAgentConfigContinuation(
    val messageOperator: ChatSession4,
    val resultContinuation: CancellableContinuation3<MessageConfig2>
) {
    suspend fun run() {
        TraceLogger.begin("MessageOperatorHandler@3dad.commerceAgentConfig\$2\$3")
        EventFlow2.collectFrom(
        messageOperator.eventChannel,
        SwitchingCollector2(resultContinuation, 23)
        )
        // Reached only once collection returns.
        TraceLogger.end("MessageOperatorHandler@3dad.commerceAgentConfig\$2\$3")
    }
}
