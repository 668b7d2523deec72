package app.ui

/**
 * Runs the block with the holder as receiver, wrapped in matching TraceLogger begin and end calls.
 */
suspend fun singleProcessExecuteCoroutine(
    scope: CoroutineContextHolder,
    block: suspend CoroutineContextHolder.() -> Unit
) {
    TraceLogger.begin("PPSingleProcessHandler@7710.execute$2")
    scope.block()
    TraceLogger.end("PPSingleProcessHandler@7710.execute$2")
}
