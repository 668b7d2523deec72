/*
 * Starts the scheduler's queue processing in a new coroutine of the receiver scope, handing the
 * given reason to processQueue. It returns early with a warning when retry is disabled, the state
 * is already RUNNING, the network is unavailable or the app is in the background. From STOPPED it
 * clears the timestamp history and switches the state to RUNNING under the mutex. It launches the
 * job on the scheduler's dispatcher only if it made that switch itself.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.resume(scheduler: LoopingNetworkRequestRetryScheduler, reason: String) {
    TraceLogger.begin("LoopingNetworkRequestRetryScheduler@4605.resume$2")
    if (!scheduler.getRetryConfig().getEnabled()) {
        scheduler.logWarning("resume() called but retry is disabled")
        TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.resume$2")
        return
    }
    var alreadyRunning = false
    scheduler.getMutex().lock()
    try {
        if (scheduler.getState() == RetryState.RUNNING) {
            scheduler.logWarning("resume() called but is already running")
            alreadyRunning = true
        }
    } finally {
        scheduler.getMutex().unlock()
    }
    if (alreadyRunning) {
        TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.resume$2")
        return
    }
    if (!scheduler.getClient().getEnvironment().getNetworkMonitor().isNetworkAvailable()) {
        scheduler.logWarning("resume() called but network is not available")
        TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.resume$2")
        return
    }
    if (scheduler.getClient().getEnvironment().getAppStateMonitor().isAppBackground()) {
        scheduler.logWarning("resume() called but app is background")
        TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.resume$2")
        return
    }
    when (scheduler.getState()) {
        RetryState.RUNNING -> {
            scheduler.logWarning("resume() called but scheduler is already running")
            TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.resume$2")
            return
        }
        RetryState.STOPPED -> {
            scheduler.logInfo("resume() called while stopped, waiting for completion")
            scheduler.getInsertionTracker().timestamps.clear()
            scheduler.logWarning("Cleared failure history on resume")
            var started = false
            scheduler.getMutex().lock()
            try {
                // Re-checking under the lock means that when two callers both passed the earlier
                // checks, only one flips the state and launches a job.
                if (scheduler.getState() == RetryState.STOPPED) {
                    scheduler.setState(RetryState.RUNNING)
                    started = true
                }
            } finally {
                scheduler.getMutex().unlock()
            }
            if (started) {
                // The launched job is stored so that pause and cleanUp can cancel it.
                scheduler.setJob(launch(scheduler.getDispatcher()) { scheduler.processQueue(reason) })
            }
        }
    }
    TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.resume$2")
}
