/*
 * Routes one DataRequest2 to the operator: load-more requests go to handleLoadMore, refreshes to
 * handleRefresh, and anything else is only logged. Any Throwable is reported under
 * CropStage.REQUEST_INTENT rather than rethrown.
 */
package app.ui

suspend fun initObserverCoroutine8(
    operator: MixMallDataOperator,
    ce: DataRequest2
) {
    TraceLogger.begin("ECMMKDataRequestOperator@ed96.initObserver$1")
    try {
        when {
            ce is LoadMoreRequest2 -> operator.handleLoadMore(ce)
            ce is RefreshRequest2 -> operator.handleRefresh(ce)
            else -> PerfLogger.report("error: request intent error: $ce")
        }
    } catch (e: Throwable) {
        MallErrorReporter.reportError(e, CropStage.REQUEST_INTENT, "ECMMKDataRequestOperator:requestIntent.onEach", null)
    }

    TraceLogger.end("ECMMKDataRequestOperator@ed96.initObserver$1")
}
