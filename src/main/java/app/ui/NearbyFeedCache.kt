package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.nearby.container.model.NearbyRevampResponse
import com.ss.android.ugc.nearby.settings.NearbyDoubleColumnCacheOptExperiment
import app.lambda.FeedCacheRunnable
import kotlin.jvm.internal.AFwS200S0000000_22

internal object NearbyFeedCache {

    private val keva = LazyFactory2.createLazy(AFwS200S0000000_22.`get$arr$`(544))

    fun saveFeedList(wrapper: NearbyRevampResponse, currentRegion: String?, suggestUserStatus: Boolean) {
        "cacheFeedList feedList=$wrapper"
        if (wrapper.awemeList.isNullOrEmpty()) return
        if (!NearbyListCacheConfig.SHOULD_CACHE_NEARBY_LIST.value) return
        ExecutorHolder11.executor.execute(FeedCacheRunnable(wrapper, currentRegion, suggestUserStatus, 1))
    }

    fun clearCache() {
        cacheStore().storeString("nearby_cache_current_uid_2column", null)
        cacheStore().storeString("key_cache_nearby_list_2column", null)
        cacheStore().storeString("nearby_cache_last_region_2column", null)
        cacheStore().clear()
    }

    fun loadFeedList(): NearbyRevampResponse? {
        try {
            if (!NearbyListCacheConfig.SHOULD_CACHE_NEARBY_LIST.value) {
                clearCache()
                return null
            }
            val json = cacheStore().getString("key_cache_nearby_list_2column", "")
            if (json.isNullOrEmpty()) {
                clearCache()
                return null
            }
            val data = GsonHelper2.fromJson(json, NearbyRevampResponse::class.java)
            if (data == null || data.awemeList.isNullOrEmpty()) {
                clearCache()
                return null
            }
            return data
        } catch (e: Throwable) {
            clearCache()
            return null
        }
    }

    private fun cacheStore(): Keva = keva.value as Keva

    fun isCacheValid(): Boolean {
        val savedAt = cacheStore().getLong("nearby_cache_save_timestamp", 0L)
        val consumed = cacheStore().getBoolean("nearby_cache_has_been_consumed", true)
        val delayMs = NearbyDoubleColumnCacheOptExperiment.firstLoadByCache.value.validSeconds.toLong() * 1000L
        val now = System.currentTimeMillis()
        buildString {
            append("result=")
            append(now <= (savedAt + delayMs) && !consumed)
            append(",cacheSaveTime=")
            append(savedAt)
            append(", cacheHasBeenConsumed=")
            append(consumed)
            append(", cacheValidTime=")
            append(delayMs)
            append(", currentTime=")
            append(now)
        }
        return System.currentTimeMillis() <= (
                cacheStore().getLong("nearby_cache_save_timestamp", 0L) +
                        NearbyDoubleColumnCacheOptExperiment.firstLoadByCache.value.validSeconds.toLong() * 1000L
                ) && !cacheStore().getBoolean("nearby_cache_has_been_consumed", true)
    }

    fun matchesUserAndRegion(currentRegion: String?): Boolean {
        val curCacheUid = cacheStore().getString("nearby_cache_current_uid_2column", "")
        val curCacheRegion = cacheStore().getString("nearby_cache_last_region_2column", "")
        return curCacheUid == (ServiceLocator31.resolve() as AccountServiceImpl).curUserId &&
                curCacheRegion == currentRegion
    }
}
