/*
 * Runs one load-more pass for a Lynx card stream, passing the loaded result to ResultSubmitter and
 * then to onSuccess.
 */
package app.ui

// Body of the loadMore coroutine in SearchLynxWithVideoCardProtocol's stream config
suspend fun loadMore(dataSource: InspireDataSource, lynxEventCtx: ItemEventContext, onSuccess: (Any?) -> Unit, onError: (Exception) -> Unit) {
    TraceLogger.begin("SearchLynxWithVideoCardProtocol@c40d.config$1\$streamConfig$1\$loadMore$1")
    try {
        val loaded = dataSource.loadMore()
        // If submit throws, onSuccess is skipped and onError receives the exception.
        ResultSubmitter.submit(lynxEventCtx, loaded)
        onSuccess(loaded)
    } catch (e: Exception) {
        onError(e)
    }
    // The exception is not rethrown, so the trace end runs after both success and failure.
    TraceLogger.end("SearchLynxWithVideoCardProtocol@c40d.config$1\$streamConfig$1\$loadMore$1")
}
