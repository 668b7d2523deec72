/*
 * Waits a configured delay, then decides whether the cached following feed should be checked with
 * the server before the user opens the tab. Each rejection path reports a reason string to the
 * assem. Every rejection except the missing-cache case also clears
 * FollowingFeedCacheService.currentCache. When filtered items remain, each becomes a check model,
 * and CheckCacheSafetyCoroutine is launched with a FollowingCacheValidator bound to the same
 * assem, feeds and cache.
 */
package app.ui

import com.ss.android.ugc.aweme.cache.FollowingFeedAssem
import com.ss.android.ugc.aweme.cache.FollowingFeedCacheService
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getStatusSafety
import com.ss.android.ugc.aweme.follow.api.FollowFeedApiV2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun loadFollowingCache(assem: FollowingFeedAssem) {
    TraceLogger.begin("FollowingFeedAssem@e42c.listener\$2\$1\$onStateChange\$1")
    // The config value is multiplied by 1000 because delay takes milliseconds, so a value of 2
    // waits 2000 ms.
    val delayTime = FollowingCacheConfigHolder.getConfigLazy().value.getFeedReadyDelay() * 1000
    delay(delayTime)
    // A set checking flag means the tab was already entered, so no cache check is started.
    if (FollowingPreloadReporter.checking.get()) {
        FollowingPreloadReporter.lastResult = "has_enter_tab"
        Logger3.info("FollowingFeedAssem", "already enter following tab, no need to check")
    } else {
        val cache = FollowingFeedCacheService.getCache()
        if (cache == null) {
            assem.onResult("no_cache_following_feed")
        } else {
            if (FollowingFeedCacheUpdater.isCacheExpired(cache)) {
                FollowingFeedCacheService.currentCache = null
                assem.onResult("expired")
            } else if (cache.data.items.isNullOrEmpty()) {
                FollowingFeedCacheService.currentCache = null
                assem.onResult("no_cache_feed_items")
            } else {
                // Keeps only regular videos that are not ads.
                val feeds = cache.data.items.filter { feed ->
                    val item = feed
                    item != null && item.aweme != null && item.aweme?.awemeType != 101 && item.aweme?.isAd != true
                }
                if (feeds.isEmpty()) {
                    FollowingFeedCacheService.currentCache = null
                    assem.onResult("no_cache_feed_items_filter")
                } else {
                    // Each request carries the aid, the author uid, a JSON string of the item's
                    // statistics and status, and the feed score.
                    val modelList = feeds.map { feed ->
                        val stats = FollowFeedApiV2.FollowingFeedCheckModelItemInfo(
                            feed.aweme?.statistics,
                            feed.aweme?.let { getStatusSafety(it) }
                        )
                        val model = FollowFeedApiV2.FollowingFeedCheckModel(
                            feed.aweme?.aid,
                            feed.aweme?.let { getAuthorUid(it) }
                        )
                        val jsonConverter = GsonHelper2
                        model.itemInfo = jsonConverter.toJson(stats)
                        model.score = feed.score
                        model
                    }
                    // The validator gets the filtered feeds rather than all cache items, so ads
                    // and awemeType 101 items can never survive the check.
                    val validator = FollowingCacheValidator(assem, feeds, cache)
                    FollowingFeedCacheUpdater.getScopeLazy().value.launch(block = CheckCacheSafetyCoroutine(modelList, true, validator))
                }
            }
        }
    }
    TraceLogger.end("FollowingFeedAssem@e42c.listener\$2\$1\$onStateChange\$1")
}
