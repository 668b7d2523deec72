package app.ui

/**
 * Flushes the batched cache with no delay, inside a named trace section.
 */
suspend fun BatchedCache<Any, Any>.flushImmediatelyCoroutine() {
        TraceLogger.begin("BaseCacheManager@1c16.flushImmediately\$1")
        flush()
        TraceLogger.end("BaseCacheManager@1c16.flushImmediately\$1")
    }
