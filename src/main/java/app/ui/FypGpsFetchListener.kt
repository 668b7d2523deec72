/*
 * Counts For You feed items as they are shown and, on every twentieth recorded id, may start a
 * location fetch. Ids build up in component.feedAids, which is cleared on reaching 20, so counting
 * restarts from zero. The cache-time setting picks which token cert is used. Values other than 5,
 * 10 or 15 fetch nothing but still clear the batch.
 */
package app.ui

import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.location.component.LocationFypGpsFetchComponent

/**
 * Collects the ids of the awemes shown on the "For You" tab. Every 20 ids,
 * the list is cleared and the location is fetched periodically with a cert
 * that matches the configured cache time (5, 10 or 15 minutes).
 */
class FypGpsFetchListener(
    private val component: LocationFypGpsFetchComponent
) : AwemeChangeListener2 {

    override fun onFeedItemShown(item: Aweme?) {
        // Events on any other tab, or while the tab state is null, are ignored and do not count
        // toward the batch.
        val props = component.homeTabState.value as HomeTabAbility?
        if (props?.currentTabName() != "For You") return

        // Items that are null or have a null aid are not added, so only shown items with an id
        // count.
        item?.aid?.let { component.feedAids.add(it) }
        // This is an exact match on 20; since the list is cleared right at 20, this listener never
        // grows it past that.
        if (component.feedAids.size != 20) return

        // Cleared before the permission check, so a batch whose fetch is refused is still thrown
        // away.
        component.feedAids.clear()
        when (FypGpsFetchCacheTime.value) {
            5 -> {
                val cert = TokenCert.with("bpea-location_fyp_gps_fetch_5_min_cache")
                cert.auth("aakc")
                // A null context counts as not allowed, and then no fetch happens for this batch.
                if (component.context?.let { ContextUtils.canFetchLocation(0, it) } == true) {
                    StringBuilderUtils.release(
                        StringBuilderUtils.newStringBuilder().append("fetchLocationNew cacheTime").append(5))
                    ContextUtils.fetchLocationNew("fyp", "periodically", cert, null, component.fetchTracker, -1L)
                }
            }
            10 -> {
                val cert = TokenCert.with("bpea-location_fyp_gps_fetch_10_min_cache")
                cert.auth("livy")
                if (component.context?.let { ContextUtils.canFetchLocation(0, it) } == true) {
                    StringBuilderUtils.release(
                        StringBuilderUtils.newStringBuilder().append("fetchLocationNew cacheTime").append(10))
                    ContextUtils.fetchLocationNew("fyp", "periodically", cert, null, component.fetchTracker, -1L)
                }
            }
            15 -> {
                val cert = TokenCert.with("bpea-location_fyp_gps_fetch_15_min_cache")
                cert.auth("wpvk")
                if (component.context?.let { ContextUtils.canFetchLocation(0, it) } == true) {
                    StringBuilderUtils.release(
                        StringBuilderUtils.newStringBuilder().append("fetchLocationNew cacheTime").append(15))
                    ContextUtils.fetchLocationNew("fyp", "periodically", cert, null, component.fetchTracker, -1L)
                }
            }
        }
    }
}
