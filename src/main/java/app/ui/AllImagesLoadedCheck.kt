/*
 * Waits until UrlModelCacheHolder's image cache is empty, or force-clears it after maxWaitTime ms,
 * then clears the shared loading flag and returns true.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Polls every 10 ms until the image cache is drained or maxWaitTime has passed
suspend fun CoroutineScope.checkIfAllImagesAlreadyLoaded(maxWaitTime: Int, startTime: Long): Boolean {
    while (isActive) {
        val cache = UrlModelCacheHolder.CACHE_MAP
        if (cache.items.isEmpty()) {
            UrlModelCacheHolder.loading.set(false)
            return true
        }

        if (System.currentTimeMillis() - startTime > maxWaitTime) {
            synchronized(cache) {
                cache.items.clear()
            }
            UrlModelCacheHolder.loading.set(false)
            return true
        }

        kotlinx.coroutines.delay(10)
    }
    // Only reached on cancellation, where loading stays set.
    return false
}
