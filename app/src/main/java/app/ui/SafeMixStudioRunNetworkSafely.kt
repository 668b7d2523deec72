/*
 * Runs the block inside a trace section and returns its result unchanged.
 */
package app.ui

suspend fun SafeMixStudioRunNetworkSafely(block: suspend () -> Any?): Any? {
    TraceSection.begin("SafeMixStudioNetworkAPIImpl\$Companion@dbb3.runNetworkSafely\$2")
    // The result is held here so the end marker is written before returning.
    val result = block()
    TraceSection.end("SafeMixStudioNetworkAPIImpl\$Companion@dbb3.runNetworkSafely\$2")
    return result
}
