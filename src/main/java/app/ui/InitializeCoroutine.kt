/*
 * Loads the given keys from the store into entries and passes the loaded map to the optional
 * callback.
 */
package app.ui

suspend fun BatchedCache<Any, Any>.initializeCoroutine(
        keys: Set<String>,
        onResult: ((Map<Any, Any>) -> Unit)?
    ) {
        TraceLogger.begin("BaseCacheManager@1c16.initialize\$1")
        val result = try {
            store.load(keys)
        } catch (th: Throwable) {
            config.logger?.e(th)
            // A failed load is logged and becomes an empty map, so the callback still runs.
            emptyMap()
        }
        entries.putAll(result)
        onResult?.invoke(result)
        TraceLogger.end("BaseCacheManager@1c16.initialize\$1")
    }
