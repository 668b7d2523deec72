/*
 * Holds process-wide feed cache state and rebuilds the cold-start feed from the local cache
 * record. init registers a PreloadEventHandler with ScoreGroupManager once the video cache is
 * available. That handler then fills videoDurations and clears flags in preloadingAwemes as
 * preloads report progress. getColdCacheFeed builds a lookup key from the stored group string and
 * loads the cached feed. It drops items whose video is no longer cached, and it prunes the stored
 * group string whenever entries are dropped, unusable or absent.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import unnamed.VideoGroupHelper

object FeedCacheManager2 {

    //cachekey,是否仍旧在下载
    @JvmField
    val preloadingAwemes = ConcurrentHashMap<String, PreloadingAweme>() //ConcurrentHashMap 不允许空key
    @JvmField
    val videoDurations: MutableMap<String, Long> = Collections.synchronizedMap(DurationCache())
    @Volatile @JvmField var isInitialized = false
    @Volatile @JvmField var listener = PreloadEventHandler()
    @JvmField var currentKey = ""
    @JvmStatic
    fun init() {
        // Does nothing while the video cache is unavailable, so a later call can still register
        // the listener. Once isInitialized is set, it blocks a second registration.
        if (!isInitialized && VideoCacheManager.getInstance().isAvailable()) {
            PlayerManager2.getInstance().getDelegate()
            ScoreGroupManager.getInstance().addListener(listener)
            isInitialized = true
        }
    }
    @JvmStatic
    fun getColdCacheFeed(): FeedItemList? {
        var feedCacheManager: FeedItemList? = null
        // A non-null mock feed skips the cache lookup entirely.
        if (ExperimentFlags7.isMockEnabled()) {
            feedCacheManager = MockUtils2.getMockFeed()
        }
        if (feedCacheManager != null) {
            return feedCacheManager
        }

        val value = if (ExperimentFlags7.enableKeyLimit.value) {
            // Keeps at most two of the non-blank group keys
            val groups = FeedCacheStore.getFeedVideoGroupRecDb()
            if (groups.isEmpty()) {
                ""
            } else {
                // For example, "a,,b" yields "a,b" once blank entries are dropped.
                ListUtils10.limit(groups.split(",").filterNot { it.isBlank() }, 2).joinToString(",")
            }
        } else {
            CacheKeyHelper.buildColdStartKey(FeedCacheStore.getFeedVideoGroupRecDb())
        }
        val feedResponse = CacheRecordManager.loadFeed(-1, value)
        if (feedResponse != null) {
            if (ExperimentFlags7.enableCacheValidation.value) {
                val needRemovedAwemeList = ArrayList<Aweme>()
                feedResponse.items?.forEach {
                    // A failure on one item is swallowed, so the remaining items are still
                    // checked.
                    try {
                        if (!it.aid.isNullOrEmpty() && SelectBitrateUtil.bitrateMap.containsKey(it.aid)) {
                            SelectBitrateUtil.bitrateMap[it.aid]?.cacheKey?.let { cacheKey ->
                                if (cacheKey.isNotEmpty() && !CacheChecker.isHighRecCached(CacheChecker, it.aid, cacheKey)) {
                                    CacheReportHelper.report(it.aid, CacheUsage.VIDEO_INVALID_IN_USED)
                                    FeedCacheStore.setFeedVideoGroupRecDb(VideoGroupHelper.removeGroups(FeedCacheStore.getFeedVideoGroupRecDb(), it.aid ?: ""))
                                    // Items are collected here rather than removed, because
                                    // removing from items while forEach iterates over it would
                                    // break the iteration.
                                    needRemovedAwemeList.add(it)
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }
                if (needRemovedAwemeList.isNotEmpty()) {
                    val items = feedResponse.items
                    items?.removeAll(needRemovedAwemeList)
                    CacheLogger.isEnabled()
                }
            }

            // A record matching this source is emptied and its groups are dropped from the stored
            // string, but the empty response is still returned.
            if (CacheRecordManager.matchesSource(value, CacheSource4.UNCONSUMED_CACHE)) {
                feedResponse.items?.clear()
                FeedCacheStore.setFeedVideoGroupRecDb(VideoGroupHelper.removeGroups(FeedCacheStore.getFeedVideoGroupRecDb(), value))
            }
            // Only a non-empty feed is published to AwemeFilter; an emptied one still reaches the
            // caller.
            if (!feedResponse.items.isNullOrEmpty()) {
                AwemeFilter.cachedFeed = feedResponse
            }

            if (CacheLogger.isEnabled()) {
                val aweme = ListUtils10.pickItem(feedResponse.items)
                val cacheSize = VideoCacheManager.getInstance().getCacheSize(
                    PreloadManager3.getVideoUrlModel(aweme)
                )
                // The debug line is only built, not written anywhere
                "getColdCacheDB: cacheSize: $cacheSize, des ${aweme.desc}"
            }
        } else {
            FeedCacheStore.setFeedVideoGroupRecDb(VideoGroupHelper.removeGroups(FeedCacheStore.getFeedVideoGroupRecDb(), value))
        }
        return feedResponse
    }
}
