/*
 * Keeps loaded landing page results in a string-keyed LRU cache whose size, expiry and on/off
 * switch come from CacheConfigHolder. getCachedPage returns an entry only while it is within the
 * expiry time, and evicts stale entries as they are read. A shared coroutine scope and a
 * concurrent map of pending requests are also held here.
 */
package app.ui

import android.util.LruCache
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 页面缓存管理器 - 管理已加载的 Page 缓存，避免重复加载
 */
object PageCache {

    // LRU缓存已加载的Page，避免重复加载
    val pageLruCache: LruCache<String, CacheData> by lazy {
        LruCache(CacheConfigHolder.cacheConfig.cacheSize)
    }

    // 协程作用域
    val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // 正在进行的请求映射
    val pendingRequests = ConcurrentHashMap<String, ListFlow<ResultWrapper<EntityCardLandingPageResult>>>()

    // 缓存超时时间（毫秒） - 使用懒加载
    val cacheLazy by lazy {
        CacheConfigHolder.cacheConfig.cacheExpireTime
    }

    /**
     * 获取页面缓存数据
     */
    fun getCachedPage(cacheKey: String): ResultWrapper<EntityCardLandingPageResult>? {
        if (!CacheConfigHolder.cacheConfigLazy.enableCache) return null

        // A miss and an expired entry both end in null.
        pageLruCache.get(cacheKey)?.let { cacheData ->
            val currentTime = System.currentTimeMillis()
            val value = CacheConfigHolder.cacheConfigLazy.cacheExpireTime
            // 检查缓存是否还有效
            if (currentTime - cacheData.cachedAt <= value) {
                // An age equal to the expiry still counts as valid. With a 600000 ms expiry, an
                // entry cached 600000 ms ago is returned, and one cached 600001 ms ago is removed.
                return cacheData.response
            } else {
                // 缓存过期，移除
                pageLruCache.remove(cacheKey)
            }
        }
        return null
    }

}
