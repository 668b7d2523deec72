/*
 * Serves feed items from the cold cache to the cache framework, registering itself with
 * CacheManager2 as soon as it is constructed. getOrder and loadCache both refresh the category key
 * first, so they read the current videoGroupCtg. size counts groups in the DB store when the
 * player cold-cache pool is enabled, and otherwise sums the three feed group stores. loadCache
 * makes one attempt per call, and loadCacheAsync runs that same attempt on CacheExecutor.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.setCacheSourceType
import unnamed.VideoGroupHelper

internal class ColdFeedCache : CacheProvider {
    init {
        CacheManager2.register(this)
    }

    override fun getOrder(): Int {
        VideoGroupCategory.refreshCategoryKey()
        return VideoGroupHelper.countGroups(FeedCacheStore.videoGroupCtg)
    }

    override fun getSourceType(): CacheSourceType2 {
        return CacheSourceType2.COLD_CACHE
    }

    override val size: Int
        get() = if (PlayerColdCachePoolSettings.isEnabled()) {
            VideoGroupHelper.countGroups(FeedCacheStore.videoGroupDb)
        } else {
            VideoGroupHelper.countGroups(FeedCacheStore.feedVideoGroupKey) + VideoGroupHelper.countGroups(
                FeedCacheStore.feedVideoGroupKey2
            ) + VideoGroupHelper.countGroups(FeedCacheStore.feedVideoGroupV3)
        }

    override fun loadCache(request: CacheRequest): CacheLoadResult {
        VideoGroupCategory.refreshCategoryKey()
        // The loop never runs twice: every path either returns or breaks, so it acts as a guarded
        // single pass.
        while (FeedCacheStore.videoGroupCtg.isNotEmpty()) {
            val videoGroupRecDb = FeedCacheStore.videoGroupCtg
            val extractKey = CacheKeyHelper.extractKey(videoGroupRecDb)
            // If the extracted key equals the key of the previous attempt, the load fails instead
            // of retrying it.
            if (CacheRecordManager.lastColdKey == extractKey) {
                break
            }

            // The key is recorded before the lookup, so a key that fails here is refused on the
            // next call.
            CacheRecordManager.lastColdKey = extractKey

            val extractAweme =
                ListUtils17.firstOrNull(
                    CacheRecordManager.getRecord(extractKey, CacheSource4.COLD_CACHE)
                ) as CommonCacheItem?
            val aid = extractAweme?.aweme?.aid
            // A record counts only when its aweme aid matches under the DB cache key.
            if (extractAweme != null && FeedCacheExitChecker.isKeyMatched(
                    CacheDbKey.DB.value,
                    aid
                )
            ) {
                val extractAweme3 = extractAweme.aweme
                // A record whose aweme is null falls through to the failure result.
                return if (extractAweme3 != null) {
                    CacheLoadResult(true, extractAweme).also {
                        // The item is tagged with the COLD_CACHE ordinal before it is returned.
                        setCacheSourceType(
                            extractAweme3,
                            CacheSourceType2.COLD_CACHE.ordinal
                        )
                    }
                } else break

            } else {
                val videoGroupRecDb3 = FeedCacheStore.videoGroupDb
                VideoGroupHelper.removeGroups(
                    videoGroups = videoGroupRecDb3, excludeKey = extractKey
                )
            }
            break
        }
        return CacheLoadResult(false, null, "loadCache return null")

    }

    override fun loadCacheFallback(request: CacheRequest): CacheLoadResult {
        return CacheLoadResult(false, null)
    }

    override fun loadCacheAsync(request: CacheRequest, callback: CacheCallbackWrapper) {
        CacheExecutor.execute {
            // The callback runs on the executor's thread, not on the caller's thread.
            callback.onResult(loadCache(request))

        }
    }

    override fun saveCache(commonCache: CommonCacheItem) {
    }

    override fun onRemove(commonCache: CommonCacheItem?) {
    }
}
