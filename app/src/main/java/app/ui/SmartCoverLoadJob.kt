/*
 * Suspends until the deferred completes, wrapping the wait in a matching pair of TraceSection
 * calls.
 */
package app.ui

import kotlinx.coroutines.CompletableDeferred

public suspend fun loadSmartVideoCover(deferred: CompletableDeferred<Unit>): Unit {
    TraceSection.begin("SmartCoverExtractor@7b55.loadSmartVideoCover\$3")
    deferred.await()
    TraceSection.end("SmartCoverExtractor@7b55.loadSmartVideoCover\$3")
}
