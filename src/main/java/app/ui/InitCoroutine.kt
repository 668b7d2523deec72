/*
 * Builds the pool's loader with expiry and missing-file filters and runs it, then moves the cache
 * from LOADING to CACHE_AVAILABLE, posts the availability task and starts the load job.
 */
package app.ui

internal suspend fun initCache(cache: GoldenHouseCache) {
    val pool = cache.pool

    // 1. 加载缓存池
    val loader = CacheLoader(pool, pool.config, pool.metaStore, pool)
    pool.loader = loader

    // 2. 添加过滤器
    loader.filters.apply {
        add(ExpiredCacheFilter())
        add(VideoFileMissingFilter())
    }

    loader.load()

    // 3. 更新状态：仅当当前为 LOADING 时切换为 CACHE_AVAILABLE
    val stateRef = cache.stateHolder.ref
    while (!stateRef.compareAndSet(CacheState.LOADING, CacheState.CACHE_AVAILABLE) &&
        stateRef.get() == CacheState.LOADING) {
    }
    GoldenHouseCache.LOGGER.post(CacheAvailableTask(cache))

    // 4. 启动 loadJob
    cache.loadJob?.start()
}
