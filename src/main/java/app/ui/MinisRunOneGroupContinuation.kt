/*
 * Starts one async child per task in the caller's scope, runs each against the shared preload
 * data, and awaits them all. Because every task catches its own exception and appends it to the
 * shared errors list, one failure neither cancels the siblings nor makes awaitAll throw.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun MinisRunOneGroupContinuation(
    scope: CoroutineScope,
    data: List<PreloadTask>,
    preloadData: MinisPreloadData,
    errors: MutableList<Throwable>,
): List<Unit> {
    TraceLogger.begin("MinisPreloadWorkFlow@4198.runOneGroup$2")
    // Capacity matches the task count because exactly one job is added per task.
    val jobs: MutableList<Deferred<Unit>> = ArrayList<Deferred<Unit>>(data.size)
    for (task in data) {
        val job: Deferred<Unit> = scope.async {
            TraceLogger.begin("MinisPreloadWorkFlow@4198.runOneGroup$2$1$1")
            try {
                task.run(preloadData)
            } catch (e: Throwable) {
                // A failing task is recorded so the rest of the group still runs
                synchronized(errors) {
                    errors.add(e)
                }
            }
            TraceLogger.end("MinisPreloadWorkFlow@4198.runOneGroup$2$1$1")
        }

        jobs.add(job)
    }
    // Every job yields Unit, so three tasks give a list of three Units.
    val results = jobs.awaitAll()
    TraceLogger.end("MinisPreloadWorkFlow@4198.runOneGroup$2")
    return results
}
