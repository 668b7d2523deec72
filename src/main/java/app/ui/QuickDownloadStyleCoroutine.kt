/*
 * Runs a style download task with its default effect id and a new request inside a trace pair, and
 * returns the run's result.
 */
package app.ui

suspend fun QuickDownloadStyleCoroutine(): Any? {
    TraceLogger.begin("QuickForwardResolver@8d5d.restoreCanvasResource$1\$downloadCanvasStyleTask$1")
    val task = StyleDownloadTask()
    val request = StyleRequest()
    val result = AsyncTask3.run(task, request)
    TraceLogger.end("QuickForwardResolver@8d5d.restoreCanvasResource$1\$downloadCanvasStyleTask$1")
    return result
}
