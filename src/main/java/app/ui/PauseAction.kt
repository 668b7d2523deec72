/*
 * Stops a running scheduler. When retry is enabled and the state is RUNNING, it sets STOPPED under
 * the mutex, then cancels and clears the job. A disabled retry or an already STOPPED state only
 * logs a warning and returns, leaving the job untouched.
 */
package app.ui

suspend fun pause(scheduler: LoopingNetworkRequestRetryScheduler) {
    TraceLogger.begin("LoopingNetworkRequestRetryScheduler@4605.pause$2")
    if (!scheduler.getRetryConfig().getEnabled()) {
        scheduler.logWarning("pause() called but retry is disabled")
        TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.pause$2")
        return
    }
    // The state is read without the mutex; only the write is locked.
    when (scheduler.getState()) {
        RetryState.RUNNING -> {
            scheduler.logInfo("Pausing request processing")
            scheduler.getMutex().lock()
            try {
                scheduler.setState(RetryState.STOPPED)
            } finally {
                scheduler.getMutex().unlock()
            }
        }
        RetryState.STOPPED -> {
            scheduler.logWarning("pause() called but scheduler is already stopped")
            TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.pause$2")
            return
        }
    }
    val job = scheduler.getJob()
    if (job != null) {
        JobCanceller2.cancel("Pause requested", null, job)
    }
    scheduler.setJob(null)
    TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.pause$2")
}
