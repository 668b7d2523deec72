/*
 * Resets a retry scheduler when retry is enabled. It empties the processing collection, cancels
 * and drops the current job, and clears the timestamp history and the response cache. It then
 * marks the state STOPPED, all between matching trace begin/end markers.
 */
package app.ui

suspend fun cleanUp(scheduler: LoopingNetworkRequestRetryScheduler) {
    TraceLogger.begin("LoopingNetworkRequestRetryScheduler@4605.cleanUp$2")
    if (!scheduler.getRetryConfig().getEnabled()) {
        TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.cleanUp$2")
        return
    }
    scheduler.logInfo("Starting scheduler cleanup")
    scheduler.getProcessing().clear()
    val job = scheduler.getJob()
    if (job != null) {
        JobCanceller2.cancel("Scheduler cleanup requested", null, job)
    }
    scheduler.setJob(null)
    scheduler.getInsertionTracker().timestamps.clear()
    (scheduler.getResponseCache().getResponses() as LinkedHashMap<*, *>).clear()
    // Only the state write is guarded by the mutex; the clears above run outside it.
    scheduler.getMutex().lock()
    try {
        scheduler.setState(RetryState.STOPPED)
    } finally {
        scheduler.getMutex().unlock()
    }
    scheduler.logInfo("Scheduler cleanup completed")
    TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.cleanUp$2")
}
