/*
 * Handles search-screen banner events the same way as the fixed-list callback, except that a
 * removal reads the current banners from the shared PoiActivityState at call time. Removals made
 * through setBanners elsewhere are therefore seen only if they reach that state.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi
import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchAssem

class PoiSearchBannerHolderCallback(
    val searchAssem: PoiSearchAssem,
    val state: PoiActivityState,
    val indicatorPager: PoiIndicatorPager
) : PoiBannerCallback2 {
    override fun onLocationSelected(str: String) {
        searchAssem.pendingLogKeys.add(str)
    }

    override fun onLocationCleared(str: String) {}

    override fun onLocationRemoved(str: String) {
        val arrayList = ArrayList<PoiActivityApi.PoiBannerInfo>()
        val list = state.banners
        // A null state list leaves the result empty, which removes the header below.
        if (list != null) {
            for (next in list) {
                if (next?.activityId != str) {
                    arrayList.add(next)
                }
            }
        }
        if (arrayList.size == 0 || PoiActivityBannerCache.filterBanners("add_location", arrayList).isEmpty()) {
            searchAssem.getListView().removeHeader(indicatorPager)
            val banner = searchAssem.activityBanner
            banner?.setPlaying(false)
            return
        }
        val banner = searchAssem.activityBanner
        // setBanners also resets the pager to item 0 and restarts auto-play.
        banner?.setBanners(PoiActivityBannerCache.filterBanners("add_location", arrayList))
    }
}
