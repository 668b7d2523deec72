/*
 * Waits for the prefetch deferred and returns the outcome as a Result, so a failed task does not
 * throw here.
 */
package app.ui

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitLynxPrefetch(requestTask: CompletableDeferred<Unit>): Any? {
    TraceSection.begin("ExploreLynxExploreInsertController@cae5.awaitLynxPrefetchIfNeeded\$2")
    // runCatching turns any throwable from await into a failed Result.
    val result = runCatching { requestTask.await() }
    TraceSection.end("ExploreLynxExploreInsertController@cae5.awaitLynxPrefetchIfNeeded\$2")
    return result
}
