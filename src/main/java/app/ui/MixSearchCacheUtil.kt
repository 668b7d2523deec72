/*
 * Holds one process-wide cached search page, sourced in order from memory, then a running preload
 * job, then Keva. preloadCache starts a single coroutine on the IO scope; loadCachedPage consumes
 * its result or reads Keva itself when no job exists. cacheLoaded, once set, short-circuits both
 * paths, so the first resolved result, including null, is kept. The store task writes back into
 * cachedResponse, cacheLoaded and storeJob, and throttles Keva writes through lastStoreTime.
 */
package app.ui

import com.bytedance.keva.Keva

/**
 * 混合搜索缓存工具
 *
 * 功能：
 * 1. 预缓存：在数据请求时预先在协程中读取缓存数据
 * 2. 获取缓存：已加载则直接返回，预加载中则等待其结果，否则从存储中读取
 *
 * 设计要点：
 * - 缓存来源：内存 -> 预加载任务 -> Keva
 * - 预加载加锁，确保只触发一次
 */
object MixSearchCacheUtil {

    /**
     * 内存中的页面缓存
     */
    @Volatile
    var cachedResponse: SearchResultState3? = null

    /**
     * 标记是否已经触发过缓存加载
     * true：已触发过加载，无论结果如何都不再触发
     * false：尚未触发过加载，可以发起新请求
     */
    @Volatile
    var cacheLoaded = false

    /**
     * 用于Keva存储的延迟属性
     */
    val kevaLazy = LazyFactory2.createLazy { Keva.getRepo("mix_search_preload_key") }

    /**
     * 缓存读写协程的作用域
     */
    val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher)

    init {
        // Registers the low-memory listener once, when the object is first initialized.
        LowMemoryListeners.addListener(CacheLowMemoryListener())
    }

    /**
     * 缓存预加载任务，标记已发起过预加载，预防重复预加载
     * 确保预加载只触发一次
     */
    @Volatile
    var storeJob: CacheLoadTask? = null

    /**
     * 最后一次存储缓存操作的时间，用于限制存储频率
     */
    @Volatile
    var lastStoreTime: Long = 0

    /**
     * 从Keva中读取缓存数据
     * @return 返回缓存数据，未找到或解析失败时返回null
     */
    @JvmStatic
    fun readCachedPage(searchContentConverter: SearchBffParser): SearchResultState3? {
        val raw = (kevaLazy.value as Keva).getString("mix_search_chunk_filter_cache", "")
        // A missing key reads as the empty default, which is treated as a miss; parse exceptions
        // also yield null.
        if (raw.isNullOrEmpty()) return null
        return runCatching {
            searchContentConverter.parseCache(raw)
        }.getOrNull()
    }

    /**
     * 获取缓存数据
     * 已加载过则直接返回内存缓存；预加载进行中则等待其结果；否则从存储层读取
     *
     * @return 缓存数据，未命中时返回null
     */
    suspend fun loadCachedPage(searchContentConverter: SearchBffParser): SearchResultState3? {
        if (cacheLoaded) {
            return cachedResponse
        }

        // With no preload job, Keva is read synchronously on the caller's coroutine, and the
        // result is cached even when it is null.
        val job = storeJob ?: run {
            // 未发起预加载时才从存储层获取数据
            val fresh = readCachedPage(searchContentConverter)
            cachedResponse = fresh
            cacheLoaded = true
            return fresh
        }

        // A failed or wrongly typed job result becomes null and is still marked loaded, so no
        // retry happens.
        return runCatching { job.awaitResult() as SearchResultState3? }.getOrNull().also {
            cachedResponse = it
            cacheLoaded = true
        }
    }

    /**
     * 预加载缓存
     * 功能：
     * 1. 检查是否已经触发过加载，避免重复读取同一份缓存数据
     * 2. 创建加载任务并启动
     *
     * @param searchContentConverter 数据解析器
     */
    fun preloadCache(searchContentConverter: SearchBffParser) {
        // 快速返回：如果缓存已加载或已在加载中
        if(cacheLoaded || storeJob?.isActive == true) {
            return
        }

        // 加锁后再次检查，保证只启动一次
        synchronized(this) {
            // Re-checked under the lock, so two callers that both pass the fast check launch only
            // one job.
            if(cacheLoaded || storeJob?.isActive == true) {
                return
            }

            // 创建异步加载任务
            storeJob = CoroutineLauncher6.launch(scope, null, null, PreloadCacheCoroutine(searchContentConverter, null), 3)
        }
    }
}
