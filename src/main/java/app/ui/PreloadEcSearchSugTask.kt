/*
 * Warms the suggestion cache after a configured delay. It may first register the memory listener,
 * and then, if the in-memory tree is missing or stale, it loads the tree from stored JSON or asks
 * the server for fresh entries.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.ecommerce.search.sug.repo.EcSearchSugResponse
import kotlinx.coroutines.delay
import org.json.JSONException

suspend fun doEcSearchPreloadTaskInMall() {
    // 延迟一段时间再进行请求
    delay(EcSugCacheConfigHolder.getConfig().requestDelayTime)

    // 按配置注册监听
    if (DelayConfig.setting == 1) {
        MemoryListenerRegister.register(EcSearchSugCache.memoryListener.value)
    }

    // 1.缓存内存中没有数据
    if (!EcSearchSugCache.cacheLoaded || EcSearchSugCache.isExpired()) {
        val start = System.currentTimeMillis()
        // 2.读取磁盘缓存，无数据时请求网络进行缓存
        var json = ""
        if (!EcSearchSugCache.isExpired()) {
            json = EcSearchSugCache.timeKeva.value.getString(EcSearchSugCache.EC_CACHE_RESPONSE, "")
        }
        // Empty JSON means either nothing is stored or the timestamp has expired, so both cases go
        // to the network.
        if (json.isNotEmpty()) {
            val response = try {
                GsonProtectorUtils.fromJson(GsonProviderHolder.get().getGson(), json, EcSearchSugResponse::class.java)
            } catch (e: JSONException) {
                e.logException()
                null
            }
            // A parse failure passes null, which leaves the cache unchanged.
            EcSearchSugCache.cacheResponse(response)
        } else {
            val sugCacheWordCount = EcSugCacheConfigHolder.getConfig().sugCacheWordCount
            SugKeys.searchSugApi.value.prefetch(sugCacheWordCount).subscribe(
                SugCacheWriteContinuation
            )
        }
    }
}
