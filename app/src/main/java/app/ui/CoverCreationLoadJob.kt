/*
 * Suspends until the deferred completes, with the wait wrapped in TraceSection begin and end calls
 * sharing one label.
 */
package app.ui

import kotlinx.coroutines.CompletableDeferred

public suspend fun loadSmartVideoCoverForCreation(deferred: CompletableDeferred<Unit>): Unit {
    TraceSection.begin("CoverCreationExtractor@767a.loadSmartVideoCover\$2")
    deferred.await()
    TraceSection.end("CoverCreationExtractor@767a.loadSmartVideoCover\$2")
}
