package app.ui

import kotlinx.coroutines.delay

/**
 * Waits for the cache TTL, then drops the item from the in-memory viewer list cache
 * and clears the cache instance once it holds nothing more.
 */
suspend fun ExpiryCheckCoroutine(itemId: String) {
    TraceLogger.begin("ViewerListCache\$Companion@33d.startExpiryCheckTask\$1")
    val config = ViewerListDiskCacheExpHolder.EXP_DATA
    // A zero or negative TTL makes delay return at once.
    val cacheDelay = config.cacheTtlInMs

    // Wait for cache TTL
    delay(cacheDelay)

    // Clean up memory cache
    val cache = ViewerListCache.instance
    // The item is removed from both the viewer list map and the data value of the current
    // instance.
    cache?.getViewerListMap()?.remove(itemId)
    val store = ViewerListCache.instance
    store?.data?.value?.remove(itemId)
    val store3 = ViewerListCache.instance
    val remaining = store3?.getViewerListMap()
    // The instance is re-read after the removals; once it is gone or its map is empty, the shared
    // instance is cleared.
    if (store3 == null || remaining.isNullOrEmpty()) {
        ViewerListCache.instance = null
    }

    System.currentTimeMillis()
    TraceLogger.end("ViewerListCache\$Companion@33d.startExpiryCheckTask\$1")
}
