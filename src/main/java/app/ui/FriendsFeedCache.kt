/*
 * Pairs a cached feed response with the time it was cached, and derives from that time how stale
 * the cache is.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedResponse

/** cached feed response with the time it was cached */
internal data class FriendsFeedCache(
    val response: FriendsV3FeedResponse,
    val cacheType: FriendsCacheType,
    val cacheTimeInMills: Long,
    val cacheLandingStrategyType: Int,
) {
    val cacheFreshness: CacheFreshness
        get() {
            // Age in whole seconds; integer division truncates, so 1999 ms counts as 1 s, and a
            // cache time in the future gives a negative age that counts as fresh.
            val lastCacheTime = (System.currentTimeMillis() - cacheTimeInMills) / 1000
            return when {
                // Checked in order. For example, with thresholds of 60 s and 10 min, an age of 120
                // s gives NEED_UPDATE and 700 s gives OUT_OF_DATE.
                lastCacheTime <= FriendsFeedConfigs.config.preloadExpiredTimeSecs -> CacheFreshness.FRESH_ENOUGH
                lastCacheTime <= FriendsV3DbConfigHolder.config.expiredTimeMins * 60 -> CacheFreshness.NEED_UPDATE
                else -> CacheFreshness.OUT_OF_DATE
            }
        }

    override fun toString(): String {
        return "FriendsV3FeedCache(response=$response, cacheType=$cacheType, cacheTimeInMills=$cacheTimeInMills, cacheLandingStrategyType=$cacheLandingStrategyType)"
    }
}
