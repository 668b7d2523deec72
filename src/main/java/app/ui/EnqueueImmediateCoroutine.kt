/*
 * Flushes the batched cache at once, inside a named trace section.
 */
package app.ui

suspend fun BatchedCache<Any, Any>.enqueueImmediateCoroutine() {
        TraceLogger.begin("BaseCacheManager@1c16.enqueueInsert\$immediateRunnable\$1\$1")
        flush()
        TraceLogger.end("BaseCacheManager@1c16.enqueueInsert\$immediateRunnable\$1\$1")
    }
