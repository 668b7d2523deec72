/*
 * Carries one page of nearby feed items with paging and cache metadata, and isAfterPreloadRefresh
 * is its only reassignable field. A null cacheTime never expires. With validSeconds 60 and
 * cacheTime 1000, expiry starts once the clock reaches 61000 ms.
 */
package app.ui

import com.ss.android.ugc.nearby.settings.NearbyDoubleColumnCacheOptExperiment

data class NearbyFeedModel(
        val items: List<FeedItem3>?,
        val hasMore: Boolean? = true,
        val isCacheData: Boolean = false,
        val cacheTime: Long? = null,
        val isConsumedCacheData: Boolean? = null,
        val geoExpansionType: String? = null,
        val isNearbyCurrentRegion: Int? = null,
        var isAfterPreloadRefresh: Boolean? = false) {
    // Cache is expired once its configured validity (in seconds) has elapsed since cacheTime
    fun isCacheExpired() = cacheTime != null &&
            System.currentTimeMillis() >= NearbyDoubleColumnCacheOptExperiment.firstLoadByCache.value.validSeconds * 1000 + cacheTime
    /**
     * Data-class copy, so cacheTime and every other field carry over unchanged.
     */
    fun copyWithItems(items: List<FeedItem3>?) : NearbyFeedModel {
        return this.copy(items = items);
    }
}
