/*
 * Runs the given suspend block between a begin and an end trace section marker.
 */
package app.ui

suspend fun ActivityStatusRunInSingleThread(block: suspend () -> Unit) {
    TraceSection.begin("ActivityStatusClientImpl@16b7.runInSingleThreadCoroutine\$1")
    block()
    TraceSection.end("ActivityStatusClientImpl@16b7.runInSingleThreadCoroutine\$1")
}
