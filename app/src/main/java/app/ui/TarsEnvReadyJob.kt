/*
 * Suspends until the Boolean deferred completes and returns its value, with TraceSection begin and
 * end around the wait.
 */
package app.ui

import kotlinx.coroutines.CompletableDeferred

public suspend fun observableEnvReady(requestTask: CompletableDeferred<Boolean>): Boolean {
    TraceSection.begin("TarsEngineNode@1d4e.observableEnvReady\$2\$result\$1")
    val result: Boolean = requestTask.await()
    TraceSection.end("TarsEngineNode@1d4e.observableEnvReady\$2\$result\$1")
    return result
}
