/*
 * Routes each load event that reaches a FeedTabController to its handler, chosen by the event's
 * concrete type. Reload results apply their data and record refresh tracking as success.
 * MessageEvent2 logs the cause, tracks a failed refresh and returns refreshState to RefreshIdle.
 * Load-more results merge tab data, track success, publish LoadMoreSuccess and update exposure,
 * while LoadSkippedEvent marks load-more as failed. Any Throwable from a handler, cancellation
 * included, is caught and reported under CropStage.DATA_INTENT, so nothing propagates to the
 * caller.
 */
package app.ui

internal suspend fun FeedTabController.handleDataIntent(intent: BaseLoadEvent) {
    try {
        when (intent) {
            is ItemsLoadedEvent -> appendItems(intent)
            is PartialResponseEvent -> {
                applyReloadResult(intent)
                // The request record is looked up by both the result's and the response's request
                // key; a match gets an end time, is marked finished and is reported by its id.
                val record = MallRequestRecorder.findRecord(intent.result.requestKey, intent.response.requestKey)
                if (record != null) {
                    record.endTime = System.currentTimeMillis()
                    record.finished = true
                    MallRequestRecorder.report(listOf(record.id), null)
                }
                handleRefreshTracker(true, intent, intent.hasMore)
            }
            is ResponseFlagEvent -> {
                handleFetch(intent, pageConfig.mallPerf)
                handleRefresh(intent)
                trackFirstScreenResult(intent)
                handleRefreshTracker(true, intent, intent.hasMore)
            }
            is MessageEvent2 -> {
                PerfLogger.logE("dataIntent", "updateAllDataError: ${intent.cause}")
                handleRefreshTracker(false, intent, intent.isRefresh)
                stateHolder.refreshState.value = RefreshIdle
            }
            is DataResponseEvent -> {
                mergeTab(intent)
                handleLoadMoreTracker(true, intent)
                stateHolder.loadMoreState.value = LoadMoreSuccess(intent.result)
                MallExposureParams.updateExposure(LoadType7.LOAD_MORE, intent.result.tabKey, intent.response.items)
            }
            is ItemIdsEvent -> removeItems(intent)
            is LoadSkippedEvent -> {
                markLoadMoreFailed(intent)
                handleLoadMoreTracker(false, intent)
            }
            else -> PerfLogger.logE("dataIntent", "update data error: unknown intent: $intent")
        }
    } catch (e: Throwable) {
        MallErrorReporter.reportError(e, CropStage.DATA_INTENT, "ECMMKPageDataOperator:dataIntent.onEach", null)
    }
}
