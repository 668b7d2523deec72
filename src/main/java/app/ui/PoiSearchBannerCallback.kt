/*
 * Handles banner events on the search screen. A selection queues a log key, clearing does nothing,
 * and a removal rebuilds the banner list without the removed activity. Each removal filters the
 * list given to the constructor, so earlier removals are not carried over.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi
import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchAssem

class PoiSearchBannerCallback(
    val searchAssem: PoiSearchAssem,
    val banners: List<PoiActivityApi.PoiBannerInfo>,
    val indicatorPager: PoiIndicatorPager
) : PoiBannerCallback2 {

    override fun onLocationSelected(str: String) {
        searchAssem.pendingLogKeys.add(str)
    }

    override fun onLocationCleared(str: String) {}

    override fun onLocationRemoved(str: String) {
        val arrayList = ArrayList<PoiActivityApi.PoiBannerInfo>()
        for (next in banners) {
            // A null entry has a null activityId, so it never matches and is kept.
            if (next?.activityId != str) {
                arrayList.add(next)
            }
        }
        // When nothing is left, or nothing survives filtering for "add_location", the header is
        // removed and auto-play stopped instead of showing an empty pager.
        if (arrayList.size == 0 || PoiActivityBannerCache.filterBanners("add_location", arrayList).isEmpty()) {
            searchAssem.getListView().removeHeader(indicatorPager)
            val banner = searchAssem.activityBanner
            banner?.setPlaying(false)
            return
        }
        val banner = searchAssem.activityBanner
        banner?.setBanners(PoiActivityBannerCache.filterBanners("add_location", arrayList))
    }
}
