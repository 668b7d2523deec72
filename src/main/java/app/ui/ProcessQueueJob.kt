/*
 * Runs one queued task while holding a limiter permit, releasing it even when the task fails or is
 * cancelled.
 */
package app.ui

suspend fun processQueueJob(taskId: String) {
    GlobalAsyncTaskHandler.concurrencyLimiter.acquire()
    try {
        CoroutineLauncher6.launchAsync(GlobalAsyncTaskHandler.scope.value, block = { runUntilAsyncJob(taskId) }).await()
    } finally {
        GlobalAsyncTaskHandler.concurrencyLimiter.release()
    }
}
