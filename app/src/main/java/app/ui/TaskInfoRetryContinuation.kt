/*
 * Hands the error to the retry callback with the count lowered by one, between trace begin and end
 * markers.
 */
package app.ui

suspend fun taskInfoRetryContinuation(
    callback: suspend (Int, Throwable) -> Unit,
    count: Int,
    error: Throwable,
) {
    TraceLogger.begin("TaskApiUtilsKt@ac6a.requestTaskInfoInternal$3$1")
    callback(count - 1, error)
    TraceLogger.end("TaskApiUtilsKt@ac6a.requestTaskInfoInternal$3$1")
}
