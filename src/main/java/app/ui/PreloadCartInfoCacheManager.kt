/*
 * Keeps two keyed caches: preloaded cart data, and the request ids that produced it.
 * schedulePreloadCartInfo builds a productId_placeFrom key and skips the work when the switch is
 * off or a live entry exists. Otherwise it launches an IO coroutine that waits, calls the cart
 * service and fills both caches. getPreloadCartInfo and getRequestId read them later under the
 * same key, and clearCaches empties both.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.GetPreloadCartInfoData
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.GetPreloadCartInfoRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PdpPreloadCartConfig

/**
 * 预加载信息缓存Manager
 */
object PreloadCartInfoCacheManager {
    /**
     * Capacity is the config cacheSize, or 50 when it is null, read once when this object
     * initialises.
     */
    private val preloadCartInfoCache: StringCacheMedium<PreLoadCartInfoCache> =
        StringCacheMedium(
            PdpPreloadCartConfig.settingLazy.value.cacheSize
                ?: 50,
        )

    private val requestIdCache: StringCacheSmall<PreloadCartInfoRequestIdCache> =
        StringCacheSmall(
            PdpPreloadCartConfig.settingLazy.value.cacheSize
                ?: 50,
        )

    fun clearCaches() {
        preloadCartInfoCache.clear()
        requestIdCache.clear()
    }

    /**
     * Expiry is checked lazily on read: an expired entry is removed under a lock on the cache and
     * treated as a miss.
     */
    fun getPreloadCartInfo(cacheKey: String): GetPreloadCartInfoData? {
        preloadCartInfoCache.safeGet(cacheKey)?.let {
            return if (it.isExpired()) {
                synchronized(preloadCartInfoCache) {
                    // 结果过期了，先移除
                    preloadCartInfoCache.cacheMap.remove(cacheKey)
                }
                // 返回null表示没有缓存
                null
            } else {
                // 返回未过期的缓存
                it.data
            }
        } ?: return null
    }

    fun getRequestId(cacheKey: String): String? {
        return requestIdCache.safeGet(cacheKey)?.requestId
    }

    /**
     * Returns null without a productId; placeFrom is not checked, so "42" with a null placeFrom
     * gives "42_null", and with 3 gives "42_3".
     */
    fun cacheKey(
        placeFrom: Int?, productId: String?
    ): String? {
        return productId?.let {
            "${productId}_$placeFrom"
        }
    }

    // 延时预加载
    // 单品默认延迟3秒，多品默认不延迟
    fun schedulePreloadCartInfo(
        productId: String?,
        placeFrom: Int?,
        isOnlyOneSku: Boolean?,
        request: GetPreloadCartInfoRequest,
        scope: CoroutineScope,
    ) {
        val pdpPreloadCartConfig = PdpPreloadCartConfig.settingLazy.value
        if (pdpPreloadCartConfig.enableSwitch != true) {
            return
        }
        val cacheKey = cacheKey(
            placeFrom,
            productId
        ) ?: return
        // A fresh entry stops the preload here; an expired one is dropped so the request runs
        // again.
        preloadCartInfoCache.safeGet(cacheKey)?.let {
            if (it.isExpired()) {
                synchronized(preloadCartInfoCache) {
                    // 结果过期了，先移除
                    preloadCartInfoCache.cacheMap.remove(cacheKey)
                }
            } else {
                // 缓存未过期，无需重复预加载
                return
            }
        }
        val delaySec: Int = if (isOnlyOneSku == true) {
            pdpPreloadCartConfig.singleSkuDelaySec
                ?: 3
        } else {
            pdpPreloadCartConfig.multiSkuDelaySec
                ?: 0
        }
        // A single SKU with singleSkuDelaySec unset waits 3 * 1000 = 3000 ms; multiple SKUs with
        // multiSkuDelaySec unset do not wait; a null isOnlyOneSku counts as multiple.
        val delayMillis = delaySec * 1000L
        scope.launch(Dispatchers.IO) {
            delay(delayMillis)
            val cartInfoResponse = CartService.impl.getPreloadCartInfo(request)
            // Only code 0 continues. The request id comes from the request, not the response, and
            // is cached only when it is non-null.
            if (cartInfoResponse.code == 0) {
                request.requestId?.let { requestId ->
                    requestIdCache.safePut(
                        cacheKey,
                        PreloadCartInfoRequestIdCache(
                            requestId = requestId
                        )
                    )
                }
            } else {
                return@launch
            }
            val data = cartInfoResponse.data
            // The request id stays cached even when data or preloadCartInfo is missing; in that
            // case ERR10011 is reported and no data is cached.
            if (data != null && data.preloadCartInfo != null) {
                preloadCartInfoCache.safePut(
                    cacheKey, PreLoadCartInfoCache(
                        data
                    )
                )
            } else {
                ErrorReporter.errorMonitorFun(
                    BusinessEventCode.ERR10011,
                    null,
                    null,
                )
            }
        }
    }
}
