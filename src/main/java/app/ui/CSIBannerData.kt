/*
 * Holds one batch of banners with an expiry time and three interval settings. validBanners keeps
 * the banners that are not dismissed, published, deleted or filtered, but only while expireTime is
 * still ahead of the clock. currentBanner lets the registered scene handlers mark the first valid
 * banner as filtered, then picks again. toDisplayInfo sums up the valid count for frequency
 * control. Equality and hashing cover all five fields.
 */
package app.ui

class CSIBannerData(
    val expireTime: Long,
    val pullToRefreshInterval: Int,
    val visibilityChangeInterval: Int,
    val freqControlInterval: Int,
    val statefulBanners: List<StatefulCSIBanner>
) {
    /**
     * 转换为频控信息
     */
    fun toDisplayInfo(): FreqControlResult {
        // validBanners reads the clock, so the count reflects this moment. For example, three
        // banners with one published and a future expiry give (2, true, expireTime); a past expiry
        // gives (0, false, null).
        val validBannerSize = validBanners().size
        return FreqControlResult(
            validBannerSize,
            validBannerSize != 0,
            if (validBannerSize > 0) expireTime else null
        )
    }

    fun validBanners(): List<StatefulCSIBanner> {
        val now = System.currentTimeMillis()
        // Diagnostic message; it is built but not written anywhere.
        "get valid banners, now: $now, expire time: $expireTime, compare: ${expireTime > now}"
        // expireTime is compared with epoch milliseconds; once it is not later than now, every
        // banner is dropped whatever its flags.
        return if (expireTime > now) statefulBanners.filter {
            !it.dismissed &&
            !it.published &&
            !it.deleted &&
            !it.filtered
        } else {
            emptyList()
        }
    }

    fun currentBanner(): StatefulCSIBanner? {
        val banner = validBanners().firstOrNull()
        // Only the first valid banner is checked. A handler whose scene matches primaryScene and
        // whose onLoadFilter returns exactly false (not null) marks it filtered and records its
        // hash.
        CardRegistry.handlers.forEach { handler ->
            if (banner != null && handler.scene() == banner.banner.primaryScene &&
                handler.onLoadFilter(banner.banner, SearchCSIBannerManager.recentPostedAwemes, null) == false) {
                banner.filtered = true
                StatefulCSIBanner.filteredIds.add(banner.banner.hashCode())
            }
        }
        // The list is recomputed so that a banner just filtered is skipped; the next one is
        // returned without being checked by the handlers.
        return validBanners().firstOrNull()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CSIBannerData) return false

        if (statefulBanners != other.statefulBanners) return false
        if (expireTime != other.expireTime) return false
        if (pullToRefreshInterval != other.pullToRefreshInterval) return false
        if (visibilityChangeInterval != other.visibilityChangeInterval) return false
        if (freqControlInterval != other.freqControlInterval) return false

        return true
    }

    /**
     * This combines the same fields as equals, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = statefulBanners.hashCode()
        result = 31 * result + expireTime.hashCode()
        result = 31 * result + pullToRefreshInterval
        result = 31 * result + visibilityChangeInterval
        result = 31 * result + freqControlInterval
        return result
    }

    override fun toString(): String {
        return "CSIBannerData(statefulBanners=$statefulBanners, expireTime=$expireTime, pullToRefreshInterval=$pullToRefreshInterval, visibilityChangeInterval=$visibilityChangeInterval, freqControlInterval=$freqControlInterval)"
    }
}
