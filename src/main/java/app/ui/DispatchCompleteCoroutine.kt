/*
 * Signals a visual search action's completion by emitting true to the action's completeFlow,
 * inside a matching begin/end trace section.
 */
package app.ui

suspend fun VisualSearchOperatorHandler.onDispatchComplete(
    action: VisualSearchAction
) {
    TraceLogger.begin("VisualSearchOperatorHandler@6c4c.dispatchVisualSearchAction\$1\$1\$onComplete\$1")
    val completeFlow = action.flows.completeFlow
    emit(completeFlow, true)
    TraceLogger.end("VisualSearchOperatorHandler@6c4c.dispatchVisualSearchAction\$1\$1\$onComplete\$1")
}
