/*
 * Runs a coroutine loop that waits one minute and then, every minute, purges entries from
 * UserBadgeCacheManager's cache and its entries map. The loop stops once the scope is inactive or
 * cleanupIntervalMs is zero, so that field works here only as an on/off switch. invoke drives the
 * loop and calls cleanExpiredEntries once per round. cleanExpiredEntries takes cacheLock and then
 * mapLock for writing, one after the other. It adds the combined number of removed entries to the
 * shared removedCount counter.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.publicscreen.BadgeCacheOptimizeEnableSetting
import kotlin.concurrent.write
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class BadgeCacheCleanupTask {
    suspend operator fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("UserBadgeCacheManager@610c.startCleanupTask\$1")
        // Start only while the scope is active and cleanup is enabled
        if (scope.isActive && UserBadgeCacheManager.cleanupIntervalMs != 0L) {
            // The first pass runs only after this fixed 60000 ms wait; the value of
            // cleanupIntervalMs never sets the delay.
            delay(60000L)

            while (scope.isActive) {
                // Check if feature is still enabled
                if (UserBadgeCacheManager.cleanupIntervalMs == 0L) {
                    break
                }

                if (UserBadgeCacheManager.cleanupIntervalMs != 0L) {
                    // Clean expired entries
                    cleanExpiredEntries()
                }

                // Check again after cleanup
                if (!scope.isActive || UserBadgeCacheManager.cleanupIntervalMs == 0L) {
                    break
                }

                // Wait for next cleanup interval
                delay(60000L)
            }
        }
        TraceLogger.end("UserBadgeCacheManager@610c.startCleanupTask\$1")
    }

    private fun cleanExpiredEntries() {
        // The expiry threshold is read once per pass, so both maps are checked against the same
        // value.
        val expireTimeMs = BadgeCacheOptimizeEnableSetting.getCacheExpireTimeMs()
        var totalRemoved = 0

        // Clean expired cache entries
        UserBadgeCacheManager.cache?.let { cacheMap ->
            val removed = UserBadgeCacheManager.cacheLock.write {
                var count = 0
                // Iterating a snapshot instead of the live map lets cacheMap.remove run inside the
                // loop without touching this iterator.
                val iterator = cacheMap.snapshot().entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val key = entry.key
                    val cacheEntry = entry.value

                    // Check if entry is loaded or has expired
                    val shouldRemove = cacheEntry.loaded ||
                        (System.currentTimeMillis() - 0L) > expireTimeMs

                    if (shouldRemove) {
                        // Mark the entry as loaded under its monitor before removing it
                        synchronized(cacheEntry) {
                            if (!cacheEntry.loaded) {
                                cacheEntry.loaded = true
                            }
                        }

                        cacheMap.remove(key)
                        count++
                    }
                }
                count
            }
            // The removal count leaves the write lock as the lambda's result and is added to the
            // total outside it.
            totalRemoved += removed
        }

        // Clean expired badge entries
        UserBadgeCacheManager.mapLock.write {
            var count = 0
            // This loop walks the live map, so removal must go through iterator.remove.
            val iterator = UserBadgeCacheManager.entries.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val badgeEntry = entry.value

                // For example, with expireTimeMs 300000 and a timestamp 400000 ms old, 400000 >
                // 300000 and the entry is removed; an entry already disposed is removed at any
                // age.
                val shouldRemove = badgeEntry.disposed ||
                    (System.currentTimeMillis() - badgeEntry.timestamp) > expireTimeMs

                if (shouldRemove) {
                    // Mark as disposed and remove
                    badgeEntry.disposed = true
                    iterator.remove()
                    count++
                }
            }
            totalRemoved += count
        }

        // The shared atomic counter is touched only when the pass removed something.
        if (totalRemoved > 0) {
            UserBadgeCacheManager.removedCount.addAndGet(totalRemoved)
        }
    }
}
