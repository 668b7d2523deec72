/*
 * Runs the helper's task batches as parallel coroutines on the main dispatcher.
 */
package app.ui

/**
 * Starts one preload job per batch of tasks and waits for all of them.
 */
internal class PreloadForSearchLaunch {
    suspend fun run(scope: CoroutineScope2) {
        TraceLogger.begin("ABPreloadHelper@4d04.preloadForSearchLaunch$1")
        val preloadTasks = ABPreloadHelper.preloadTasks.value
        val size = preloadTasks.size
        val batchSize = ABPreloadHelper.batchSize
        // Integer division plus one: 25 tasks with batch size 10 give 2 + 1 = 3 jobs, and 0 tasks
        // still give 1.
        val batchCount = size / batchSize + 1
        val jobs = ArrayList<Job2>(batchCount)
        for (i in 0 until batchCount) {
            jobs.add(
                CoroutineLauncher6.launch(
                    scope,
                    CoroutineDispatchers.mainDispatcher,
                    block = PreloadLineJob(i)
                )
            )
        }
        // Jobs are awaited in launch order, so run returns only after every batch job has
        // finished.
        for (job in jobs) {
            job.await()
        }
        TraceLogger.end("ABPreloadHelper@4d04.preloadForSearchLaunch$1")
    }
}
