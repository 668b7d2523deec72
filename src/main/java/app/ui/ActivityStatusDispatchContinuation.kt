/*
 * Compares incoming per-user events with the previous events cached for the page, records each
 * change, and sends the matching entries from the page's status map to every pending session
 * listener. The trace begin is closed on both exits, including the early return when nothing
 * changed.
 */
package app.ui

private suspend fun Map<String, FollowStateEvent>.ActivityStatusDispatchContinuation(
    activityStatusUpdater: ActivityStatusUpdater,
    page: ChatPageContext
) {
    val data = this;
    TraceLogger.begin("ChatListActivityStatusUpdater@b813.getActivityStatusUpdateListener\$1\$onActivityStatusUpdate\$2")
    val logMessage = "receiveActivityStatusData size=${data.size}, page=$page"
    ChatListRevampLog.initConfig()
    val updatedData = mutableListOf<Any>()


    val cacheMap = activityStatusUpdater.cacheByPage.value
    // getOrPut creates the page's cache on first use, so later calls for the same page compare
    // against the events recorded here.
    val pageCache = cacheMap.getOrPut(page) { ActivityStatusCache() }

    val previousMap = pageCache.previousByUser.value
    val statusMap = pageCache.statusByUser.value

    data.forEach { (uid, event) ->
        val previousStatus = previousMap[uid]
        // A first-seen or changed event counts as a change. The value added is the one held in
        // statusMap, not the incoming event, and a user missing from statusMap is skipped even
        // though their previous event is still updated.
        if (previousStatus != event) {
            previousMap[uid] = event
            statusMap[uid]?.let {
                updatedData.add(it)
            }
        }
    }

    // The trace is ended before returning so that begin and end stay paired on this path.
    if (updatedData.isEmpty()) {
        TraceLogger.end("ChatListActivityStatusUpdater@b813.getActivityStatusUpdateListener\$1\$onActivityStatusUpdate\$2")
        return
    }

    activityStatusUpdater.pendingSessions.forEach { listener ->
        listener.sendToTarget(
            page,
            updatedData,
            activityStatusUpdater.getDispatchTarget(),
            activityStatusUpdater.dispatchTag
        )
    }
    TraceLogger.end("ChatListActivityStatusUpdater@b813.getActivityStatusUpdateListener\$1\$onActivityStatusUpdate\$2")
}
