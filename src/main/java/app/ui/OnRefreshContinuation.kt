/*
 * Refreshes the fan group list through an optional one-time delay, a fetch, a list update,
 * clearing the selection and resetting the page token, and returns a success or error result.
 */
package app.ui

class OnRefreshContinuation(
    private val page: FanGroupTabPage
) {
    suspend fun invokeSuspend(): RefreshResult {
        TraceLogger.begin("CreatorGroupCTDSProtocol@9744.onRefresh\$2")
        var result: RefreshResult = try {
            // Only the first refresh waits, and only when a positive delay is configured
            if (page.refreshAllowed) {
                val intervalMs = page.config.applyContainerBottomMargin
                if (intervalMs > 0L) {
                    // Cleared before waiting, so later refreshes skip the delay even if this one
                    // fails.
                    page.refreshAllowed = false
                    DelayHelper.delay(intervalMs)
                }
            }
            val items = page.fetchFanGroups()
            page.listHolder.update(items)
            page.dataManager.contract?.clearSelection()
            page.pageToken = null
            SearchSuccessResult(
                items = items ?: emptyList(),
                isFirstPage = false,
                totalNum = 0
            )
        } catch (error: Exception) {
            // Any Exception from the delay, fetch or updates becomes an error result instead of
            // propagating.
            SearchErrorResult(error)
        }
        TraceLogger.end("CreatorGroupCTDSProtocol@9744.onRefresh\$2")
        return result
    }
}
