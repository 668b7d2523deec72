/*
 * Runs a suspend block between trace begin and end markers; if the block throws, the end marker is
 * skipped.
 */
package app.ui

class RunOnIoThreadSuspendLambda(
        private val block: suspend () -> Unit
) {
    suspend operator fun invoke() {
        TraceLogger.begin("NavigateServiceImpl@832b.runOnIOThread\$1")
        block()
        TraceLogger.end("NavigateServiceImpl@832b.runOnIOThread\$1")
    }
}
