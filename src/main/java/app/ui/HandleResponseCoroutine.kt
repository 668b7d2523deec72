/*
 * Sets loadMoreState to a LoadMoreErrorEvent carrying the request and the PageError's message; the
 * cast throws unless result is a PageError.
 */
package app.ui

fun handleResponseCoroutine(
    operator: MixMallDataOperator,
    request: MixMallRequest,
    result: PageResult4
) {
    TraceLogger.begin("ECMMKDataRequestOperator@ed96.handleResponse$3")
    operator.stateHolder.loadMoreState.value =
        LoadMoreErrorEvent(request, (result as PageError).message)
    TraceLogger.end("ECMMKDataRequestOperator@ed96.handleResponse$3")
}
