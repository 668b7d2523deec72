/*
 * Reads the feature dynamic_stable_perf_level on demand and caches it in perfLevel. isLowPerfLevel
 * retries the read on each call while the cache still holds -999.
 */
package app.ui

import com.ss.ugc.clientai.core.api.FeatureProducer
import com.ss.ugc.clientai.core.api.FeatureServiceManager
import com.ss.ugc.clientai.core.api.meta.ReturnCode

/**
 * 读取并缓存 dynamic_stable_perf_level；perfLevel<=0 视为低性能档。
 */
object PerfLevelGate {
    // -999 表示尚未成功读取
    @JvmField
    @Volatile
    var perfLevel: Int = -999

    @JvmStatic
    val isLowPerfLevel: Boolean
        get() {
            if (perfLevel == -999) {
                val retCode = ReturnCode(-1, -1)
                val perfLevelObj = FeatureServiceHolder.getFeatureServiceManager()
                    .getProducer("f_client_ai")?.getFeature(
                        "dynamic_stable_perf_level", null, "poi_top_videos", retCode
                    )
                // Only a 200 code with an Int value is cached; otherwise perfLevel stays -999.
                if (retCode.code == 200 && perfLevelObj is Int) {
                    perfLevel = perfLevelObj
                }
            }
            // Example: a cached 0 or -2 gives true, 3 gives false, and an unread level gives
            // false.
            return perfLevel != -999 && perfLevel <= 0
        }
}
