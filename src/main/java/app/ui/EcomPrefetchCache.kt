/*
 * Records URLs as prefetched in two LRU maps of 100 entries each; isPrefetched checks both.
 * prefetchIfAllowed first applies the mall refresh gate and then calls prefetch, which applies the
 * network gate before it writes the URL to recentPrefetches.
 */
package app.ui

import android.util.LruCache
import com.bytedance.ttnet.TTNetInit
import com.ss.android.ugc.aweme.ecommerce.image.EcomPriorityData

object EcomPrefetchCache {
    val recentPrefetches = LruCache<String, Boolean>(100)
    val prefetchHistory = LruCache<String, Boolean>(100)
    var afterMallRefreshFlag = false
    var duringMallRefreshFlag = false

    fun isPrefetched(url: String): Boolean {
        return prefetchHistory.get(url) != null || recentPrefetches.get(url) != null
    }

    fun prefetchIfAllowed(url: String) {
        val priorityData: EcomPriorityData = EcomPriorityConfig.priorityData

        // The refresh checks are exclusive and ordered: skipDuringMallRefresh takes precedence
        // over afterMallRefresh. Only when neither is set does the URL go straight to prefetch.
        if (priorityData.skipDuringMallRefresh) {
            if (!duringMallRefreshFlag) prefetch(url)
            return
        }

        if (priorityData.afterMallRefresh) {
            if (afterMallRefreshFlag) prefetch(url)
            return
        }

        prefetch(url)
    }

    fun prefetch(url: String) {
        val priorityData: EcomPriorityData = EcomPriorityConfig.priorityData

        if (priorityData.weakNetworkControl) {
            val networkTier = TTNetInit.getEffectiveConnectionType()

            // With priorityReverse the URL is recorded only at or below weakNetworkLevel; without
            // it, only above. For example, with level 2 and tier 3 the URL is recorded in the
            // normal case and skipped in the reversed one.
            if (priorityData.priorityReverse) {
                if (networkTier > priorityData.weakNetworkLevel) {
                    // Not marked at this connection type.
                } else {
                    recentPrefetches.put(url, true)
                }
            } else {
                if (networkTier <= priorityData.weakNetworkLevel) {
                    // Not marked at this connection type.
                } else {
                    recentPrefetches.put(url, true)
                }
            }
        } else {
            recentPrefetches.put(url, true)
        }
    }
}
