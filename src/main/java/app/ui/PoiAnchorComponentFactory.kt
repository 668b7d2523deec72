/*
 * Decides whether a POI anchor may show, then builds its view by picking one of three view types
 * from the aweme's POI data. Each view is marked with a positive click status before it is
 * returned.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.cell.IComponentStatus

class PoiAnchorComponentFactory : AnchorFilter3.AnchorFactoryDelegate {
    /**
     * Only the feed-single case can show, and there the provider decides; every other case returns
     * false.
     */
    override fun canShow(aweme: Aweme?, anchorStruct: AnchorCommonStruct?, isFeedSingle: Boolean, scene: Int): Boolean {
        if (isFeedSingle) {
            return ExtraParamsProvider.instance.get().shouldShowCustomFeedSingleAnchor(aweme)
        }
        return false
    }

    override fun createComponent(pageContext: MusicPageContext): ProgressFrameLayout {
        val aweme = pageContext.aweme
        // The video anchor card is used only when the switch is on and the POI is either not a
        // product anchor or lists fewer than two product ids, so a product anchor with 3 ids falls
        // through.
        if (PoiCardViewEnable.value.value && aweme != null &&
            (aweme.poiDataStruct?.isProductAnchor != true || (aweme.poiDataStruct?.productIds?.size ?: 0) < 2)) {
            if (aweme.poiDataStruct?.videoAnchor?.poiAnchorCard != null) {
                val anchorView = PoiVideoAnchorView(pageContext.context)
                ServiceManager.get().getService(IComponentStatus::class.java).setComponentClickStatusExperimental(
                    anchorView, ClickStatus.POSITIVE
                )
                return anchorView
            }
        }

        pageContext.aweme?.poiDataStruct?.videoAnchor?.let {
            if (it.style == 3 && it.bizThumbnail != null) {
                return PoiDealAnchorView(pageContext.context).also {
                    // This lookup goes through pluggableSpi with a null-checked call, so a missing
                    // service only skips the click status.
                    pluggableSpi(IComponentStatus::class.java)?.setComponentClickStatusExperimental(it, ClickStatus.POSITIVE)
                }
            }
        }

        // Reached when neither branch above returned a view.
        val anchorView = PoiAnchorView2(pageContext.context)
        ServiceManager.get().getService(IComponentStatus::class.java).setComponentClickStatusExperimental(
            anchorView, ClickStatus.POSITIVE
        )
        return anchorView
    }
}
