/*
 * Flushes pending entries, releases the store and cancels the scope; a release failure is logged
 * and does not stop the cancel.
 */
package app.ui

suspend fun BatchedCache<Any, Any>.releaseCoroutine() {
        TraceLogger.begin("BaseCacheManager@1c16.release\$1")
        flush()
        try {
            store.release()
        } catch (th: Throwable) {
            try {
                config.logger?.e(th)
            } catch (th2: Throwable) {
                // the scope is cancelled even when logging fails
                CoroutineScopeFactory.cancel(scope, null)
                throw th2
            }
        }
        // Cancelling last lets the flush and release finish first.
        CoroutineScopeFactory.cancel(scope, null)
        TraceLogger.end("BaseCacheManager@1c16.release\$1")
    }
