/*
 * Runs the given suspending block inside a trace section and returns its key-value pair unchanged.
 */
package app.ui

import kotlin.Pair

internal suspend fun deferredResultCoroutine(
    block: suspend () -> Pair<String, String>,
): Pair<String, String> {
    TraceSection.begin("OpenLivePreparationTask@f498.execute\$2\$1\$deferredResults\$1\$1")
    val result = block()
    TraceSection.end("OpenLivePreparationTask@f498.execute\$2\$1\$deferredResults\$1\$1")
    return result
}
