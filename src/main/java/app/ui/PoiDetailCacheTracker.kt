package app.ui

import kotlin.jvm.internal.AFwS200S0000000_22

// 打点逻辑
object PoiDetailCacheTracker {
    val cacheTimestamps = mutableMapOf<String, Long>()
    val trackingEnabled = LazyFactory2.lazyOf(AFwS200S0000000_22.`get$arr$`(578))

    fun trackCacheRead(
        id: String,
        cacheType: String? ,
    ) {
        if (trackingEnabled.value) {
            val params = mutableMapOf<String, String?>()
            params["poi_id"] = id
            params["action_type"] = "ttls_rd_poi_detail_cache_read"
            val lastReadTime = cacheTimestamps[id]
            if (lastReadTime != null) {
                params["is_first_enter"] = "0"
                params["time_gap"] = (System.currentTimeMillis() - lastReadTime).toString()
            } else {
                params["is_first_enter"] = "1"
            }
            params["cache_type"] = cacheType
            EventTracker17.track("ttls_rd_poi_detail_cache_track", params, null)
        }
    }

    fun trackCacheSave(
        id: String,
        type: CacheSource2,
    ) {
        if (trackingEnabled.value) {
            val params = mutableMapOf<String, String?>()
            params["cache_type"] = type.toString()
            params["action_type"] = "ttls_rd_poi_detail_cache_save"
            params["poi_id"] = id
            EventTracker17.track("ttls_rd_poi_detail_cache_track", params, null)
        }
    }
}
