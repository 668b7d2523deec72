/*
 * Hands the progress value unchanged to a suspending callback inside trace markers, so it suspends
 * for as long as the callback does.
 */
package app.ui

/**
 * 将编译进度转发给回调。
 */
suspend fun summaryCompileProgress(
    callback: suspend (Float) -> Unit,
    progress: Float
) {
    TraceLogger.begin("SummaryVideoComposer@6d74.compose\$3\$result\$1\$1\$onCompileProgress\$1")
    callback(progress)
    TraceLogger.end("SummaryVideoComposer@6d74.compose\$3\$result\$1\$1\$onCompileProgress\$1")
}
