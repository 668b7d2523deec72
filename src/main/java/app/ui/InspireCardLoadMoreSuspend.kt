/*
 * Loads the next page from repo, submits it for the feed key, then hands it to onLoaded, with
 * trace markers around the work.
 */
package app.ui

/**
 * 加载更多：加载成功后提交结果并回调 onLoaded，过程中出现异常则回调 onError。
 */
suspend fun InspireCardLoadMoreSuspend(
    repo: AwemeListRepo,
    context: FeedItemKey,
    onLoaded: (Any?) -> Unit,
    onError: (Exception) -> Unit
) {
    TraceLogger.begin("SearchInspireSpreadingCardProtocol@66e4.config\$1\$streamConfig\$1\$loadMore\$1")
    try {
        val res = repo.loadMore()
        ResultSubmitter.submit(context, res)
        onLoaded(res)
    } catch (e: Exception) {
        onError(e)
    }
    TraceLogger.end("SearchInspireSpreadingCardProtocol@66e4.config\$1\$streamConfig\$1\$loadMore\$1")
}
