/*
 * Runs the block with the holder as its receiver, between TraceLogger begin and end calls.
 */
package app.ui

suspend fun launchIoCoroutine(
    scope: CoroutineContextHolder,
    block: suspend CoroutineContextHolder.() -> Unit
) {
    TraceLogger.begin("LiveMviDispatchersKt@2410.launchIo$1")
    scope.block()
    TraceLogger.end("LiveMviDispatchersKt@2410.launchIo$1")
}
