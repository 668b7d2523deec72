/*
 * Resolves a room's pop product response from a pin cache entry and a prefetch lookup. Each source
 * that exists is handed to one awaiter, and its result is returned as is. A feed_product result
 * that failed, has no data or names another product is dropped, and the prefetch response is
 * awaited instead under the prefetch_pin label.
 */
package app.ui

import kotlin.coroutines.coroutineContext

object PopProductRepo {
    
    suspend fun fetchPopProduct(
        roomId: Long,
        productId: String
    ): PopProductRespWrapper? {
        
        // 拿到 pinCache 和 prefetch
        val pinCacheMDR = PinProductCache.cache[roomId]
        val prefetchMDR = LivePopProductPrefetchLookup.findPrefetch(roomId)
        
        // 两个都空
        if (pinCacheMDR == null && prefetchMDR == null) {
            // Null is returned only here, when neither source exists for the room.
            return null
        }
        
        // 现直接在 Cache 里面拿，拿到打个LOG就行了
        if (pinCacheMDR != null) {
            val roomIdString = roomId.toString()
            EventTracker28.track(
                "tiktokec_rd_feed_product_ready",
                mapOfPairs(
                    Pair("EVENT_ORIGIN_FEATURE", "TEMAI"),
                    Pair("room_id", roomIdString),
                    Pair("product_id", productId)
                )
            )
        }
        
        // The awaiter runs on the caller's coroutine context and gets one job for each source that
        // exists.
        val cmd = CoroutineAwaiter2<PopProductRespWrapper>(coroutineContext)
        if (pinCacheMDR != null) {
            val deferred = pinCacheMDR.asJob()
            cmd.addJob(deferred, PinFasterResponseJob())
        }
        if (prefetchMDR != null) {
            val deferred = prefetchMDR.asJob()
            cmd.addJob(deferred, PrefetchPinResponseJob())
        }
        
        val wrapper = cmd.awaitAll()
        
        // 结果不是 feed_product 来源，直接返回
        if (wrapper.source != "feed_product") {
            return wrapper
        } 
        
        // 这里是 rawCache
        val response = wrapper.response
        if (response == null || !response.isSuccess) {
            // 接口调用失败了，继续去 prefetch 那等结果
            return PopProductRespWrapper("prefetch_pin", prefetchMDR?.awaitResponse())
        } else {
            val data = response.data
            if (data == null) {
                // 接口调用失败了，继续去 prefetch 那等结果
                return PopProductRespWrapper("prefetch_pin", prefetchMDR?.awaitResponse())
            }
            
            // 返回的商品id不一致，继续去 prefetch 那等结果
            val productIdFromCache = data.product?.productId
            // Requesting product A while the cache holds product B falls back to the prefetch.
            if (productIdFromCache == null || productIdFromCache != productId) {
                return PopProductRespWrapper("prefetch_pin", prefetchMDR?.awaitResponse())
            }
            
            return wrapper
        }
    }
}
