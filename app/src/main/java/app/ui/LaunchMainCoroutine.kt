/*
 * Runs the block on the holder between begin and end trace calls that use the same label.
 */
package app.ui

suspend fun launchMainCoroutine(
    scope: CoroutineContextHolder,
    block: suspend CoroutineContextHolder.() -> Unit
) {
    TraceLogger.begin("LiveMviDispatchersKt@2410.launchMain$1")
    scope.block()
    TraceLogger.end("LiveMviDispatchersKt@2410.launchMain$1")
}
