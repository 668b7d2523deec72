/*
 * Banner callback for the banner pager attached as a header of the video list. On removal it trims
 * the response's banner list. Shown and selected activity ids are added to collections on the
 * shared view model.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.videolist.PoiDetailVideoListAssem

class PoiMergedListCallback(
    private val videoListAssem: PoiDetailVideoListAssem,
    private val response: PoiListApi.PoiDetailResponse,
    private val attachListenerRef: app.ui.ValueBox<View.OnAttachStateChangeListener?>,
    private val indicatorPager: app.ui.PoiIndicatorPager,
) : app.ui.BannerCallback {

    override fun onBannerRemoved(activityId: String) {
        val remaining = ArrayList<PoiActivityApi.PoiBannerInfo?>()
        // Entries with a different activityId survive, null entries included. A null
        // bannerListInfo leaves the list empty and leads to teardown.
        response.bannerListInfo?.forEach {
            if (it?.activityId != activityId) {
                remaining.add(it)
            }
        }

        if (remaining.isEmpty() || PoiActivityBannerCache.filterBanners("poi_detail", remaining).isEmpty()) {
            // The attach listener is unregistered before the pager is detached from the list
            // header, and then looping is switched off.
            attachListenerRef.element?.let {
                indicatorPager.removeOnAttachStateChangeListener(it)
            }
            videoListAssem.getListView().detachHeader(indicatorPager)
            videoListAssem.bannerPageController?.setLoopEnabled(false)
        } else {
            videoListAssem.bannerPageController?.setBanners(
                PoiActivityBannerCache.filterBanners("poi_detail", remaining)
            )
        }
    }


    override fun onBannerShown(activityId: String) {
        videoListAssem.sharedViewModel.averageSharedPrefs.add(activityId)
    }

    override fun onLocationSelected(activityId: String) {
        videoListAssem.sharedViewModel.cameraProxy.add(activityId)
    }
}
