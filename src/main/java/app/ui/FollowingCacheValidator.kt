/*
 * Narrows a cached following feed to the items a server check returned, then publishes that cache
 * and warms up playback. invoke gets the check models. If the list is empty or no feed matches, it
 * clears FollowingFeedCacheService.currentCache and reports check_invalid. Otherwise it rewrites
 * the cache items, marks the cache as checked by the server, reports check_success and preloads
 * the first surviving item.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.cache.FollowingFeedAssem
import com.ss.android.ugc.aweme.cache.FollowingFeedCacheService
import com.ss.android.ugc.aweme.follow.api.FollowFeedApiV2
import com.ss.android.ugc.aweme.follow.presenter.FollowFeed
import com.ss.android.ugc.tiktok.lite.R

class FollowingCacheValidator(
    val assem: FollowingFeedAssem,
    val feeds: List<FollowFeed>,
    val cache: FollowingFeedCacheService.FollowingCache
) : Function1<List<FollowFeedApiV2.FollowingFeedCheckModel?>, Unit> {
    override fun invoke(checkResults: List<FollowFeedApiV2.FollowingFeedCheckModel?>) {
        // Null models become empty-string ids, so there is still one entry per check result.
        val results = checkResults.map { it?.itemId ?: "" }
        if (results.isEmpty()) {
            FollowingFeedCacheService.currentCache = null
            assem.onResult("check_invalid")
            return
        }
        // Keeps only the feeds whose aid is among the checked ids.
        val filteredFeeds = feeds.filter { feed -> results.contains(feed.aweme?.aid) }
        if (filteredFeeds.isEmpty()) {
            FollowingFeedCacheService.currentCache = null
            assem.onResult("check_invalid")
            return
        }
        // filteredFeeds is non-empty at this point, so index 0 always exists.
        val aweme = ListProtector.get(filteredFeeds, 0).aweme
        cache.data.items = filteredFeeds
        cache.setHasCacheCheckedByServer(true)
        FollowingFeedCacheService.currentCache = cache
        FollowingPreloadReporter.lastResult = "check_success"
        FollowingPreloadReporter.reportResult("check_success", "", true, false)
        AwemePreloader2.preload(0, aweme)
        ViewPreloader.releaseView(R.layout.c9j, FragmentUtils2.toContext(assem))
    }
}
