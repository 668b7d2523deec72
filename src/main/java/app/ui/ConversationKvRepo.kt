/*
 * Stores per-conversation key-value strings in a database through KvDbRepo, with a lazily built
 * ScopedLruCache in front of it and one read/write lock guarding the cache. Reads check the cache
 * under the read lock. On a miss they load from the database and fill the cache under the write
 * lock. Writes and deletes go to the database first and change the cache only when that call
 * returns true. On the main thread a read never waits for the lock and never reaches the database.
 */
package app.ui

import android.os.Looper
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Kv 操作的对外接口；使用内存缓存提升性能
 */
internal class ConversationKvRepo(private val context: DelegatingImContext) : ImSettingsStore {

    private val kvDbRepo = KvDbRepo(context)

    /**
     * The cache is built on first access to lruCache, with its size taken from the cache config.
     * This repo is passed in as the cache's store.
     */
    private val cacheLazy: DeferredValue<ScopedLruCache> = LazyFactory.lazy {
        context.settings.config.cacheConfig.cacheSize.cacheFactory(introspection = null, kvStore = this)
    }
    /**
     * One lock guards every cache access in this class. Being reentrant, it lets a thread that
     * already holds the write lock take it again, which the nested write blocks below rely on.
     */
    private val rwLock = ReentrantReadWriteLock()

    fun deleteConvKey(conversationId: String?, key: String?): Boolean {
        context.logContext.debug(TAG, "delete, conversationId $conversationId, key $key")
        // A null or empty id or key returns false without touching the database or the cache.
        if (conversationId.isNullOrEmpty() || key.isNullOrEmpty()) {
            return false
        }

        return rwLock.write {
            val result = kvDbRepo.deleteConvKey(conversationId, key)
            if (result) {
                rwLock.write {
                    val scopedCache = lruCache
                    val cacheKey = ScopedLruCache.cacheKey(conversationId, key)
                    // When cacheKey yields null for this pair, only the database row is removed,
                    // and the cache is left as it is.
                    if (cacheKey != null) {
                        scopedCache.store.entries.remove(cacheKey)
                    }
                }
            }
            result
        }
    }

    /**
     * 删除一个会话下所有的kv
     */
    fun deleteConv(conversationId: String?): Boolean {
        context.logContext.debug(TAG, "deleteConv, convId $conversationId")
        if (conversationId.isNullOrEmpty()) {
            return false
        }

        // Holding the write lock across the database delete keeps readers from refilling the cache
        // with the old rows before they are evicted.
        return rwLock.write {
            val result = kvDbRepo.deleteConv(conversationId)
            if (result) {
                rwLock.write {
                    lruCache.removeConv(conversationId)
                }
            }
            result
        }
    }

    fun deleteConvs(conversationIds: Array<String?>?): Boolean {
        context.logContext.debug(TAG, "deleteConvs, ids $conversationIds")
        return rwLock.write {
            val result = kvDbRepo.deleteConvs(conversationIds)
            if (result) {
                rwLock.write {
                    // A null array deletes nothing from the cache, and null ids inside the array
                    // are skipped.
                    for (convId in conversationIds ?: emptyArray()) {
                        if (convId != null) {
                            lruCache.removeConv(convId)
                        }
                    }
                }
            }
            result
        }
    }

    val lruCache: ScopedLruCache
        get() = cacheLazy.value

    fun clearCache() {
        // Only the cached entries are dropped; the database keeps every row, so later reads reload
        // from it.
        rwLock.write { lruCache.store.entries.evictAll() }
    }

    fun reportCacheHit(operation: String, hit: Boolean) {
        // An event is sent only when the config flag is on and the tracker's sampler accepts the
        // configured rate. The hit is recorded as 1 for a hit and 0 for a miss.
        if (context.settings.config.cacheConfig.reportCacheHit
            && context.syncState.monitoring.eventTracker.shouldSample(context.settings.config.cacheConfig.cacheHitSamplingRate)
        ) {
            val event = MonitorEvent(context)
            event.setEventName("imsdk_cache_hit")
            event.put("conv_kv", "entity_type")
            event.put(if (hit) 1 else 0, "hit_cache")
            event.put(operation, "operation")
            event.send()
        }
    }

    override fun getConvKv(conversationId: String?, key: String?): String? {
        if (conversationId.isNullOrEmpty() || key.isNullOrEmpty()) {
            return null
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            context.logContext.warn(TAG, "too bad, getting kv on main thread", null)
            // 主线程上只尝试获取读锁，拿不到时直接读缓存
            if (rwLock.readLock().tryLock()) {
                try {
                    return lruCache[conversationId, key]
                } finally {
                    rwLock.readLock().unlock()
                }
            }
            // Reached when the read lock is busy, so the cache is read without any lock. A miss
            // here returns null instead of falling back to the database.
            return lruCache[conversationId, key]
        }
        var cacheRet: String? = null
        var hitCache = false
        // Only the cache lookup runs under the read lock. The cache-hit report below runs with no
        // lock held, and the database read runs under the write lock.
        rwLock.read {
            val scopedCache = lruCache
            val cacheKey = ScopedLruCache.cacheKey(conversationId, key)
            if (cacheKey != null && scopedCache.store.entries[cacheKey] != null) {
                // 命中缓存
                hitCache = true
                context.logContext.debug(
                    TAG, "get from cache: conversationId $conversationId, key $key, " +
                            ViewUtils.currentThread().name
                )
                // The value is read again from the cache, so cacheRet is whatever the cache
                // returns for this pair.
                cacheRet = lruCache[conversationId, key]
            }
        }
        return if (hitCache) {
            reportCacheHit("read", true)
            cacheRet
        } else {
            reportCacheHit("read", false)
            context.logContext.debug(
                TAG, "get from db: conversationId $conversationId, key $key, " +
                        ViewUtils.currentThread().name
            )
            // The read lock has already been released by this point. With ReentrantReadWriteLock,
            // a thread that asks for the write lock while still holding the read lock would wait
            // forever.
            val dbResult = rwLock.write {
                val dbValue = kvDbRepo.getConvKv(conversationId, key)
                // The database result is cached even when it is null, so later reads get whatever
                // the cache returns for that pair without a database call.
                lruCache.put(conversationId, key, dbValue)
                dbValue
            }
            dbResult
        }
    }

    override fun upsertConvKv(conversationId: String?, key: String?, value: String?): Boolean {
        if (conversationId.isNullOrEmpty() || key.isNullOrEmpty()) {
            context.logContext.debug(
                TAG, "insertOrUpdate conversationId or key is empty, " +
                        ViewUtils.currentThread().name
            )
            return false
        }
        // 缓存值未变化时跳过写入
        val cacheValue = rwLock.read { lruCache[conversationId, key] }
        // Plain equality, so a null cached value and a null new value also count as unchanged, and
        // the call returns true without writing.
        return if (cacheValue == value) {
            context.logContext.debug(
                TAG, "insertOrUpdate skip when the value has not changed: " +
                        "conversationId $conversationId, key $key, value $value, " +
                        ViewUtils.currentThread().name
            )
            reportCacheHit("write", true)
            true
        } else {
            reportCacheHit("write", false)
            // The database write runs outside the lock. Only the cache update after it is made
            // under the write lock.
            val result = kvDbRepo.upsertConvKv(conversationId, key, value)
            if (result) {
                rwLock.write {
                    context.logContext.debug(
                        TAG, "insertOrUpdate success: convId $conversationId, key $key, value $value"
                    )
                    lruCache.put(conversationId, key, value)
                }
            }
            result
        }
    }

    override fun batchUpdate(conversationId: String?, kvMap: Map<String, String>): Boolean {
        context.logContext.debug(
            TAG,
            "batchUpdate, conversationId $conversationId, kvMap $kvMap"
        )
        return if (conversationId.isNullOrEmpty()) {
            false
        } else {
            // An empty kvMap goes to the database as it is, and a true result then adds nothing to
            // the cache.
            val result = kvDbRepo.batchUpdate(conversationId, kvMap)
            if (result) {
                rwLock.write {
                    for ((key, value) in kvMap) {
                        lruCache.put(conversationId, key, value)
                    }
                }
            }
            result
        }
    }

    companion object {
        private const val TAG = "ConversationKvRepo"
    }
}
