/*
 * Wraps the suspend block in TraceLogger begin and end calls that share one label.
 */
package app.ui

suspend fun backgroundThreadCoroutine(block: suspend () -> Unit) {
    TraceLogger.begin("AIGroupShotUtil@623c.runOnBackgroundThread$1")
    block.invoke()
    TraceLogger.end("AIGroupShotUtil@623c.runOnBackgroundThread$1")
}
