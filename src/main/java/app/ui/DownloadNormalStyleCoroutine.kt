/*
 * Runs a style download task, which uses its default effect id, with a new request inside a trace
 * pair and returns the run's result.
 */
package app.ui

suspend fun DownloadNormalStyleCoroutine(): Any? {
    TraceLogger.begin("CommentForwardResolver@871e.prepareForwardResNormalStyle$1\$downloadCanvasStyleTask$1")
    val task = StyleDownloadTask()
    val request = StyleRequest()
    val result = AsyncTask3.run(task, request)
    TraceLogger.end("CommentForwardResolver@871e.prepareForwardResNormalStyle$1\$downloadCanvasStyleTask$1")
    return result
}
