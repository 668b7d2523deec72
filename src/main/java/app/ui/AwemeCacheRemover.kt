/*
 * Removes one Aweme from three places in order: it posts a task built from the Aweme to the
 * load-more perf component, drops its aid from the shared request-id set, and removes its item
 * from the reach-bottom cache.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.LoadMorePerfComponent
import kotlin.jvm.internal.AwS537S0100000_10

/**
 * Remove cached item, clean aid cache and remove from cache pool
 */
object AwemeCacheRemover {

    @JvmStatic
    fun remove(aweme: Aweme) {
        LoadMorePerfComponent.loadMorePerf.post(
            AwS537S0100000_10(
                    aweme,
                    2
            )
        )

        val requestIdSet = RequestIdSet.ids
        val aid = aweme.aid
        if (!aid.isNullOrEmpty()) {
            // The shared set is locked while its entry is removed. A null or empty aid skips this
            // step.
            synchronized(requestIdSet) {
                requestIdSet.remove(aid)
            }
        }

        // Only an Aweme carrying a common_cache_item extra is removed, from the reach-bottom cache
        // picked by the item's provider type.
        val item = getExtra(aweme, "common_cache_item") as CommonCacheItem?
        if (item != null) {
            CacheManager2
                .cacheFor(CacheRequest.REACH_BOTTOM, item.providerType)
                ?.remove(item)
        }
    }
}
