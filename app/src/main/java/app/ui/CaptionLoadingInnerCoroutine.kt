/*
 * Runs the suspend block inside a named trace section and returns its result unchanged.
 */
package app.ui

internal suspend fun CaptionLoadingInnerCoroutine(block: suspend () -> Any?): Any? {
    TraceSection.begin("EditCaptionLoadingStatusKt@e27c.callApiWithStatusUpdates\$response\$1\$1")
    val response = block()
    TraceSection.end("EditCaptionLoadingStatusKt@e27c.callApiWithStatusUpdates\$response\$1\$1")
    return response
}
