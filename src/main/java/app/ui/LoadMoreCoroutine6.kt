/*
 * Sends the given ids with the stored page's more flag and next cursor, defaulting to false and
 * empty when absent, and routes the result to handleFetchFeedsCallBack.
 */
package app.ui

suspend fun ACFeedsBridgeModel.loadMore(list: List<String>) {
    TraceLogger.begin("ACFeedsBridgeModel@bc9c.loadMore$3$1")
    sendFeeds(list, pageData?.hasMore ?: false, pageData?.nextCursor ?: "", cursor) { obj ->
        with(this) { handleFetchFeedsCallBack(obj as Result<Feeds>) }
    }
    TraceLogger.end("ACFeedsBridgeModel@bc9c.loadMore$3$1")
}
