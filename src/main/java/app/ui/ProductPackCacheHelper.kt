/*
 * Gives shared access to a lazily created in-memory cache of product packs, each stored with a
 * CacheStrategy. Initializing this object registers a memory-pressure listener built on the same
 * cache, which creates the cache early. getCachedPair returns the raw pair, while getPackStruct
 * returns only entries stored as LAST_USED_CACHE, converted by toCacheForm. cachePack writes
 * inside a coroutine on the IO-backed cacheScope, so a read made right after calling it may not
 * see the new entry yet.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct

object ProductPackCacheHelper {
    val cacheScope: ScopeHolder = CoroutineScopeFactory.createScope(
        // 使用 IO 调度器承载缓存相关异步逻辑。
        JobFactory.createJob() + CoroutineDispatchers.ioDispatcher
    )
    // 缓存与监控惰性创建。
    val cacheStoreLazy: DeferredValue<PackMemoryCache> = LazyFactory.lazy { PackMemoryCache() }
    val cacheMonitorLazy: DeferredValue<MemoryPressureListener> =
        LazyFactory.lazy { MemoryPressureListener(cacheStoreLazy.value) }

    init {
        // 注册内存监听。
        CoverStatsReporter.memoryMonitor.registerListener(cacheMonitorLazy.value)
    }

    fun getCacheStore(): PackMemoryCache {
        // 访问前确保缓存对象已初始化。
        return cacheStoreLazy.value
    }

    /**
     * 获取缓存
     */
    // 缓存键允许为空，这里做空值保护，统一返回 null。
    fun getCachedPair(
        identifier: String?
    ): Pair<ProductPackStruct?, CacheStrategy?>? {
        // A null or empty key returns null without touching the store.
        if (identifier.isNullOrEmpty()) return null
        return getCacheStore().get(identifier)
    }

    /**
     * 获取缓存
     */
    // 读取缓存时保持返回类型可空，避免强制解包。
    fun getPackStruct(
        identifier: String?
    ): ProductPackStruct? {
        if (identifier.isNullOrEmpty()) return null
        val cached = getCacheStore().get(identifier)
        if (cached != null) {
            // Entries stored with any other strategy give null here, even though they are cached.
            if (cached.second == CacheStrategy.LAST_USED_CACHE) {
                // 仅 LAST_USED_CACHE 策略返回缓存内容。
                return cached.first?.toCacheForm()
            }
        }
        return null
    }

    /**
     * cache 统计上报
     */
    fun reportCommonCache(
        strategy: Int?,
        source: String?,
        result: Int?,
    ) {
        // The map values can be null and are passed through as given.
        EventLogger.logTrackAction("rd_tiktokec_cache_common") {
            mapOf("strategy" to strategy, "result" to result, "source" to source)
        }
    }

    /**
     * 缓存数据
     */
    // 缓存 key 与包允许为空。
    fun cachePack(
        identifier: String?,
        pack: ProductPackStruct?,
        strategy: CacheStrategy,
        afterCache: () -> Unit
    ) {
        val scope = cacheScope
        // An empty key skips the write and the callback. Otherwise a null pack is stored as given,
        // and afterCache runs in the launched coroutine only after the put.
        CoroutineLauncher.launch(scope) {
            // 缓存写入在 IO 调度器上执行。
            if (identifier.isNullOrEmpty()) return@launch
            getCacheStore().put(identifier, pack, strategy)
            afterCache.invoke()
        }
    }
}
