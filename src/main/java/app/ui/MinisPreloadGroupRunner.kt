/*
 * Runs one batch of preload tasks concurrently and suspends until every task has finished or
 * failed, collecting failures instead of rethrowing them.
 */
package app.ui

import kotlinx.coroutines.coroutineScope

class MinisPreloadGroupRunner() {
    suspend fun runGroup(preloadData: MinisPreloadData, data: List<PreloadTask>) {
        // An empty batch returns before any scope or error list is created.
        if (data.isEmpty())  {
            return
        }
        val errors: MutableList<Throwable> = ArrayList<Throwable>()
        coroutineScope { MinisRunOneGroupContinuation(this, data, preloadData, errors) }

        if (!errors.isEmpty()) {
            return
        }
    }
}
