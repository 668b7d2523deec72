/*
 * Splits the preload items into chunks of about ten, launches one main-dispatcher job per chunk,
 * then waits for every job before ending the trace.
 */
package app.ui

internal suspend fun preloadPhotoModeCoroutine(coroutineScope: CoroutineContextHolder) {
    TraceLogger.begin("PostModeABPreloadHelper@e2f4.preloadForPhotoModeLaunch\$1")
    val value = PreloadItemsHolder.lazyItems.value
    val size = value.size
    // For example, 25 items give 25/10+1 = 3 chunks of 25/3 = 8 items, and an empty list still
    // gives one chunk of zero items.
    val chunkCount = size / 10 + 1
    val itemsPerChunk = size / chunkCount
    
    val jobs = mutableListOf<Job2>()
    for (i in 0 until chunkCount) {
        val job = CoroutineLauncher6.launch(coroutineScope, CoroutineDispatchers.mainDispatcher, block = PostModeAbPreloadJob(i, itemsPerChunk, size))
        jobs.add(job)
    }
    
    for (job in jobs) {
        job.join()
    }
    TraceLogger.end("PostModeABPreloadHelper@e2f4.preloadForPhotoModeLaunch\$1")
}
