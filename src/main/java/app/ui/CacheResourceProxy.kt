/*
 * Exposes cleanup and listing over a disk LRU cache taken from a holder, and returns zero or an
 * empty result whenever the holder yields no cache. Trimming, expiry and count eviction hand off
 * to the cache and return the second element of its result pair. Eviction by keys edits the
 * cache's entries, journal and size counters directly while holding the cache lock. Listing
 * snapshots the entries under that lock and converts them after releasing it. A client-side abort
 * flag stops the expiry, key and count paths, but not trimToSize or listing.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

class CacheResourceProxy(
    val cacheHolder: CacheManagerHolder,
    val customDiskName: String
) : CacheResourceApi {

    /**
     * Returns the second element of the cache's trim result, or 0 when the holder has no cache.
     */
    override fun trimToSize(cacheSize: Long): Long {
        return cacheHolder.getCache()?.run {
            trimToSize(cacheSize).second
        } ?: 0L
    }

    override fun evictExpired(expireTime: Long): Long {
        if (CacheClientConfig.abortCleanup) {
            CacheLogger.logWarning("CKResource", "triggerCacheClean: failed to trigger cache clean, abort by client side!")
            return 0L
        }
        return cacheHolder.getCache()?.run {
            evictExpired(expireTime).second
        } ?: 0L
    }

    override fun evictKeys(keys: Collection<String>): Set<String> {
        if (CacheClientConfig.abortCleanup) {
            CacheLogger.logWarning("CKResource", "triggerCacheClean: failed to trigger cache clean, abort by client side!")
            return emptySet()
        }
        // The abort flag is checked before the cache lookup, so an aborted call returns an empty
        // set even when a cache exists.
        val cache = cacheHolder.getCache() ?: return emptySet()
        if (keys.isEmpty()) {
            return emptySet()
        }
        val removed = LinkedHashSet<String>()
        // The lock is held across the whole loop and the journal flush, so entries, journal
        // records and size counters change together.
        val lock = cache.lock
        lock.acquire()
        try {
            cache.ensureInitialized()
            cache.checkOpen()
            for (key in keys) {
                // Invalid keys are skipped and are left out of the returned set.
                if (!DiskLruCache.isValidKey(key)) {
                    continue
                }
                // A key given twice is removed once, because on its second pass the entry lookup
                // returns null.
                val entry = cache.entries[key]
                // Entries that are being edited are skipped.
                if (entry == null || entry.editor != null) {
                    continue
                }
                // Each removal adds a REMOVE record to the journal buffer before the entry is
                // dropped; the buffer is flushed once, after the loop.
                cache.journalOpCount++
                cache.journalWriter?.let { it.buffer.append("REMOVE $key\n") }
                cache.entries.remove(key)
                for (i in 0 until cache.valueCount) {
                    val file = entry.fileAt(i)
                    try {
                        // A failed delete is only logged, and the entry's lengths are still
                        // subtracted and zeroed.
                        FileDeleter3.delete(file)
                    } catch (e: Exception) {
                        CacheLogger.logError("DiskLruCache", "removeEntries: failed to delete $file", null)
                    }
                    // With split sizing on, lengths go to splitSize when the category matches; for
                    // example, lengths [100, 50] take 150 off splitSize and leave size as it was.
                    if (cache.isSizeSplitEnabled()) {
                        if (cache.sizeSplit?.second?.matches(entry.category) == true) {
                            cache.splitSize -= entry.lengths[i]
                        } else {
                            cache.size -= entry.lengths[i]
                        }
                    } else {
                        cache.size -= entry.lengths[i]
                    }
                    entry.lengths[i] = 0L
                }
                removed.add(key)
            }
            // The journal is flushed and a rebuild checked only when at least one key was removed.
            if (removed.isNotEmpty()) {
                cache.journalWriter?.flush()
                if (cache.needsRebuild()) {
                    cache.executor.execute(cache.cleanupTask)
                }
            }
        } finally {
            lock.release()
        }
        // Keys come back in the order they were removed, which follows the input's iteration
        // order.
        return removed
    }

    override fun listEntries(listener: (Long, Map<String, CacheEntry>) -> Unit): Unit {
        val map: ConcurrentHashMap<String, CacheEntry> = ConcurrentHashMap()
        val cache = cacheHolder.getCache()
        // With no cache, the listener still gets called once, with 0 and an empty map.
        if (cache == null) {
            listener.invoke(0L, map)
        } else {
            val entryMap: LinkedHashMap<String, CacheEntry19>
            val lock = cache.lock
            lock.acquire()
            try {
                // The entries are copied under the lock so the conversion below runs without
                // holding it.
                entryMap = LinkedHashMap(cache.entries)
            } finally {
                lock.release()
            }
            val copy = entryMap.entries.toList()
            for (entry in copy) {
                map.put(entry.key, CacheEntry(entry.key, customDiskName).apply {
                    this.sizes = entry.value.lengths.toLongArray()
                    // Uses the last recorded use time, or 0 when none is recorded.
                    this.lastUsedTime = entry.value.lastUsedTime.lastOrNull() ?: 0L
                    // An entry is pinned only when the holder has a key predicate that accepts its
                    // key.
                    this.pinned = cacheHolder.keyPredicate?.test(entry.key) ?: false
                })
            }
            CacheLogger.logWarning("ToolsCacheManager", "effect getToolsCacheProxy: customDiskName: $customDiskName, cacheDir: ${cacheHolder.cacheDir}, mapSize: ${map.size} map: ${map.values}")
            // The reported total is cache.size, so any bytes counted in splitSize are not part of
            // it.
            listener.invoke(cache.size, map)
        }
    }

    /**
     * Count eviction hands off to trimToCount and returns the second element of its result.
     */
    override fun evictByCount(maxCount: Long): Long {
        if (CacheClientConfig.abortCleanup) {
            CacheLogger.logWarning("CKResource", "triggerCacheClean: failed to trigger cache clean, abort by client side!")
            return 0L
        }
        return cacheHolder.getCache()?.run {
            trimToCount(maxCount).second
        } ?: 0L
    }
}
