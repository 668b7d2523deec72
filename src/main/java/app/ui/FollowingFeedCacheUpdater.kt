/*
 * Decides when a cached following feed is stale and writes new feed pages into that cache.
 * saveFeedList drops uncacheable items, then either saves them directly when the size limit is
 * negative, or appends them after the current cache contents, orders the merged list, trims it to
 * the limit and saves it. Both paths then record the save time in FollowingKevaStorage.
 * isCacheExpired separately compares a cache's own update time with the configured expiry.
 */
package app.ui

import comparator.FeedOrderComparator
import comparator.FrequentUserOrderComparator
import com.ss.android.ugc.aweme.cache.FollowingFeedCacheService
import com.ss.android.ugc.aweme.cache.FollowingHvrStrategyExp
import com.ss.android.ugc.aweme.follow.presenter.FollowFeed
import com.ss.android.ugc.aweme.follow.presenter.FollowFeedList

object FollowingFeedCacheUpdater {
    val resourceLazy = lazy(CacheResourceInitializer())

    @JvmStatic
    fun isCacheExpired(cache: FollowingFeedCacheService.FollowingCache): Boolean {
        val updateTime = cache.getUpdateTime()
        val currentTime = System.currentTimeMillis()
        val expiredMs = FollowingCacheConfigHolder.configLazy.value.expiredTime * 1000
        return currentTime - updateTime > expiredMs
    }

    @Synchronized
    fun saveFeedList(newFeedList: FollowFeedList) {
        var limitSize = FollowingPreloadConfigHolder.configLazy.value.cacheSizeLimit
        var cacheFeedList = FollowFeedList()
        // Works on a copy of the items, so removing filtered entries leaves the caller's list
        // untouched.
        var validItems = ArrayList<FollowFeed>(newFeedList.getItems())
        var iterator = validItems.iterator()
        // Feed type 65298, aweme type 101, ads and items without aweme are not cached
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.getFeedType() == 65298 || item.getAweme() == null || item.getAweme().getAwemeType() == 101 || item.getAweme().isAd()) {
                iterator.remove()
            }
        }
        cacheFeedList.setItems(validItems)
        // A negative limit stores only the filtered new items and skips merging, sorting and
        // trimming.
        if (limitSize < 0) {
            FollowingFeedCacheWriter.save(cacheFeedList)
        } else {
            // Existing cache items come first; a new item is appended only when no cached item has
            // the same aweme aid.
            var cachedItems = ArrayList<FollowFeed>()
            var cache = FollowingFeedCacheService.getCurrentCache()
            if (cache != null) {
                val data = cache.getData()
                if (data != null) {
                    cachedItems.addAll(data.getItems())
                }
            }
            for (newItem in validItems) {
                if (newItem.getAweme() != null) {
                    var isDuplicate = false
                    for (cachedItem in cachedItems) {
                        var cachedId = if (cachedItem.getAweme() != null) cachedItem.getAweme().aid else null
                        if (cachedId == newItem.getAweme()?.aid) {
                            isDuplicate = true
                            break
                        }
                    }
                    if (!isDuplicate) {
                        cachedItems.add(newItem)
                    }
                }
            }
            if (FollowingHvrStrategyExp.configLazy.value.enableLocalCache) {
                // With local caching enabled, authors from the stored high-value list give the
                // comparator its authorId-to-id map; when fetching is off, the map is empty.
                var frequentUsers: List<FollowingHvrUserEntity> = if (!FollowingFrequentUserRepository.isHvrDataFetchEnabled()) {
                    emptyList()
                } else {
                    FollowingFrequentUserRepository.cacheStoreLazy.value
                        ?.loadItems(FollowingFrequentUserRepository.getCurrentUserId()) ?: emptyList()
                }
                // If an authorId repeats, the id from its last entry wins.
                var userMap = frequentUsers.associate { user -> user.authorId to user.id }
                if (cachedItems.size > 1) {
                    cachedItems.sortWith(FrequentUserOrderComparator(userMap, 0))
                }
            } else if (cachedItems.size > 1) {
                cachedItems.sortWith(FeedOrderComparator(1))
            }
            // Keeps at most limitSize items from the front of the sorted list; with a limit of 20
            // and 25 merged items, items 0 through 19 are saved, and a limit of 0 saves an empty
            // list.
            var finalItems = if (cachedItems.size <= limitSize) cachedItems else cachedItems.subList(0, limitSize)
            cacheFeedList.setItems(finalItems)
            FollowingFeedCacheWriter.save(cacheFeedList)
        }
        // This runs after either branch, so the recorded update time follows every save.
        FollowingKevaStorage.saveFeedUpdateTime(System.currentTimeMillis())
    }
}
