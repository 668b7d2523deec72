/*
 * Runs an invite search. A blank query returns an empty success at once. Otherwise searchRemote
 * starts a background job that gets the query and the current page's four live tab groups, then
 * awaits the job's result. Both paths are wrapped in a trace section, and any exception becomes an
 * error result.
 */
package app.ui

internal suspend fun searchInvites(
    scope: CoroutineContextHolder,
    query: String,
    upi: LiveInviteSearchDataSource,
): SearchResult3 {
    TraceLogger.begin("LiveInviteSearchDataSourceProtocol@86f8.onSearch\$2")
    // Whitespace-only queries such as "  " trim to empty and skip the search entirely.
    val result: SearchResult3 = if (query.trim().isEmpty()) {
        SearchSuccessResult(list = emptyList())
    } else {
        try {
            searchRemote(scope, query, upi)
        } catch (e: Exception) {
            SearchErrorResult(e)
        }
    }
    TraceLogger.end("LiveInviteSearchDataSourceProtocol@86f8.onSearch\$2")
    return result
}

private suspend fun searchRemote(
    scope: CoroutineContextHolder,
    query: String,
    upi: LiveInviteSearchDataSource,
): SearchResult3 {
    // A tab with no group on the current page, or no current page at all, contributes an empty
    // list.
    fun tabItems(key: TabKey): List<SelectorContactItem> =
        upi.listState.chatInfo?.getCurrentPage()?.groups?.get(key.value) ?: emptyList()

    val watchTime = tabItems(TabKey.TAB_KEY_LIVE_MOST_WATCH_TIME)
    val giftCount = tabItems(TabKey.TAB_KEY_LIVE_MOST_GIFT_COUNT)
    val smb = tabItems(TabKey.TAB_KEY_LIVE_SMB)
    val topGuest = tabItems(TabKey.TAB_KEY_LIVE_TOP_GUEST)

    // Checks that the caller is still active before the background job is started.
    CoroutineScopeFactory2.ensureActive(scope)
    // The Deferred is stored on upi.searchState, and that field is read back just below to await
    // it.
    upi.searchState = CoroutineLauncher6.async(
        CoroutineScopeFactory2.create(CoroutineDispatchers.background),
        null,
        null,
        OnSearchFilterJob(upi, query, watchTime, giftCount, smb, topGuest, null),
        3,
    )
    JobCanceller2.cancelJobs(scope.getCoroutineContext())
    // A missing job or a null result both fall back to an empty success with hasMore false and the
    // "remote_search_cursor" cursor.
    val deferred = upi.searchState
        ?: return SearchSuccessResult(list = emptyList(), hasMore = false, cursor = "remote_search_cursor")
    return deferred.await() as SearchResult3?
        ?: SearchSuccessResult(list = emptyList(), hasMore = false, cursor = "remote_search_cursor")
}
