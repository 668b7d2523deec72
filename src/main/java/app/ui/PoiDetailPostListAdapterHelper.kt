/*
 * Handles banner and location callbacks for the post list assem. Selected location ids and exposed
 * banner ids are added to the shared view model. Dismissing a banner rebuilds the banner list from
 * the response without that banner.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.videolist.container.PoiDetailPostListAssem

class PoiDetailPostListAdapterHelper(
    val assem: PoiDetailPostListAssem,
    val response: PoiListApi.PoiDetailResponse?,
    val attachListener: ValueBox<View.OnAttachStateChangeListener>,
    val pager: PoiIndicatorPager
) : PoiBannerCallback {
    override fun onLocationSelected(selectedLocationId: String) {
            assem.sharedViewModel?.locationIds?.add(selectedLocationId)
    }

    override fun onBannerDismissed(activityId: String?) {
        // Keeps each banner whose activityId differs from the dismissed id; when the id is null,
        // null entries and banners without an id are dropped instead.
        val curBanners = mutableListOf<PoiActivityApi.PoiBannerInfo?>().apply {
            response?.apply {
                bannerListInfo?.forEach { bannerInfo ->
                    if (bannerInfo?.activityId != activityId) {
                        add(bannerInfo)
                    }
                }
            }
        }
        // If nothing remains, either before or after the poi_detail cache filter, the attach
        // listener is detached, the header is removed and looping stops.
        if (curBanners.isEmpty() || PoiActivityBannerCache.filterBanners(
                "poi_detail",
                curBanners
            ).isEmpty()
        ) {
            attachListener.element?.let {
                pager.removeOnAttachStateChangeListener(it)
            }
            assem.powerList?.removeHeader(assem.headerView)
            assem.bannerView?.setLoopEnabled(false)
        } else {
            // Otherwise the banner view shows the filtered list, computed by running the filter a
            // second time.
            assem.bannerView?.setBanners(
                PoiActivityBannerCache.filterBanners(
                    "poi_detail",
                    curBanners
                )
            )
        }
    }

    override fun onBannerExposed(activityId: String) {
            assem.sharedViewModel?.bannerIds?.add(activityId)
    }
}
