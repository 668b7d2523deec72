/*
 * Removes cached entries for one searched uid from a snapshot, then queues a ClearHistoryTask;
 * skipped without a current user.
 */
package app.ui

suspend fun SearchHistoryGlobalManager.removeAllHistoryBySearchUid(searchUid: String) {
    if (currentUserId == null) {
        return
    }
    historyCache.snapshot()
        .entries
        .filter {
            it.value.searchUserId == searchUid
        }.forEach { it ->
            historyCache.remove(it.key)
        }
    enqueueTask(ClearHistoryTask())
}
