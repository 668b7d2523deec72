/*
 * Forwards a page's ids, more flag and both cursors to sendFeeds inside one trace section.
 */
package app.ui

suspend fun ACFeedsBridgeModel.injectFeeds(page: PageData) {
    TraceLogger.begin("ACFeedsBridgeModel@bc9c.injectFeeds$3$1")
    sendFeeds(page.ids, page.hasMore, page.nextCursor, page.preCursor, injectFeedsCallback)
    TraceLogger.end("ACFeedsBridgeModel@bc9c.injectFeeds$3$1")
}
