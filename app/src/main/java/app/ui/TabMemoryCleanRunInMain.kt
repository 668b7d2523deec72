/*
 * Brackets the suspend block with begin and end trace markers.
 */
package app.ui

suspend fun TabMemoryCleanRunInMain(block: suspend () -> Unit) {
    TraceSection.begin("TabMemoryCleanManager@af6d.runInMain\$1")
    block()
    TraceSection.end("TabMemoryCleanManager@af6d.runInMain\$1")
}
