/*
 * Handles banner events for a detail banner component. A removal rebuilds the visible list or
 * tears the banner down, and show and selection events record the activity id in the component's
 * sets.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi
import com.ss.android.ugc.aweme.poi.detail.banner.PoiBannerModel
import com.ss.android.ugc.aweme.poi.detail.banner.PoiDetailBannerComponent

class PoiBannerCallback(
    private val component: PoiDetailBannerComponent,
    private val bannerModel: PoiBannerModel?,
    private val indicatorPager: app.ui.PoiIndicatorPager,
) : app.ui.BannerCallback {

    override fun onBannerRemoved(activityId: String) {
        val remaining = ArrayList<PoiActivityApi.PoiBannerInfo?>()


        // Keeps every entry whose id differs from the removed one, including null entries, whose
        // null id never matches. A null model or list leaves the list empty.
        bannerModel?.bannerListInfo?.forEach {
            if (it?.activityId != activityId) {
                remaining.add(it)
            }
        }

        // If nothing survives the poi_detail filter, the pager leaves the content view, looping
        // stops and the component is removed from its host. Otherwise the carousel gets the
        // filtered list.
        if (remaining.isEmpty() || PoiActivityBannerCache.filterBanners("poi_detail", remaining).isEmpty()) {
            (component.contentView as? FrameLayout)?.let {
                ViewUtils.removeViewFrom(indicatorPager, it)
            }

            component.bannerCarousel?.setLoopEnabled(false)

            ComponentFinder.findHost(component)?.remove(component.getAssemTag())
        } else {
            component.bannerCarousel?.setBanners(
                PoiActivityBannerCache.filterBanners("poi_detail", remaining)
            )
        }
    }

    override fun onBannerShown(activityId: String) {
        component.shownItems.add(activityId)
    }

    override fun onLocationSelected(activityId: String) {
        component.clickedItems.add(activityId)
    }
}
