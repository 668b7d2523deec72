/*
 * Forwards a next event of a visual search action to the action's pairFlow, inside a matching
 * begin/end trace section.
 */
package app.ui

suspend fun VisualSearchOperatorHandler.onDispatchNext(
    action: VisualSearchAction,
    bool: Boolean,
    str: String
) {
    TraceLogger.begin("VisualSearchOperatorHandler@6c4c.dispatchVisualSearchAction\$1\$1\$onNext\$2")
    // The flag and the string are sent as one Pair value.
    val pair = Pair(bool, str)
    val pairFlow = action.flows.pairFlow
    emit(pairFlow, pair)
    TraceLogger.end("VisualSearchOperatorHandler@6c4c.dispatchVisualSearchAction\$1\$1\$onNext\$2")
}
