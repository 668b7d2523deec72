/*
 * Waits the configured batch delay, then flushes and clears pendingFlush.
 */
package app.ui

suspend fun BatchedCache<Any, Any>.enqueueThrottleCoroutine() {
        TraceLogger.begin("BaseCacheManager@1c16.enqueueInsert\$throttleRunnable\$1\$1")
        DelayHelper.delay(config.batchDelayMs)
        flush()
        // Cleared only after the flush returns, so it stays set while flushing.
        pendingFlush = null
        TraceLogger.end("BaseCacheManager@1c16.enqueueInsert\$throttleRunnable\$1\$1")
    }
