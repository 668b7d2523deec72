/*
 * Gives each named view a top margin. Names in MSG get zero, the bottom description label gets the
 * top spacing minus the label margin, and every other name gets the full top spacing.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ad.feed.component.IAdComponentService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.feed.platform.cell.interact.info.SentinelSpaceTrigger
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.VideoBottomDescLabelContainer
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagContainer
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.VideoTagContainer
import com.ss.android.ugc.feed.platform.container.info.ConstraintSizeVM
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer

class ItemSizeCalculator(
    view: View,
    params: EventTypeGetterParams
) : ViewActionRegistry(view, params) {
    /**
     * Mixes string ids with canonical class names; the two ad entries are looked up from
     * IAdComponentService when the calculator is built, and each is null when the service or its
     * class is missing.
     */
    val MSG = SetFactory.setOf(
        "ad4ad_label",
        "ad_product_tile_view_stub",
        FeedBottomButtonContainer::class.java.getCanonicalName(),
        FcpMetaTagContainer::class.java.getCanonicalName(),
        VideoTagContainer::class.java.getCanonicalName(),
        "intro_ll_padding",
        "ad4ad_button",
        ServiceManager.get().getService(IAdComponentService::class.java)?.getAdViewClass()
            ?.let { ClassResolver.resolve(it)
            .getCanonicalName() },
        ServiceManager.get().getService(IAdComponentService::class.java)?.getAdProductClass()
            ?.let { ClassResolver.resolve(it)
                .getCanonicalName() },
        SentinelSpaceTrigger::class.java.getCanonicalName()
    )

    override fun resolve(name: String): LayoutMarginInfo {
        val sizeState = ConstraintSizeVM.sizeState
        // With a top space of 40 px and a label margin of 8, VideoBottomDescLabelContainer gets 32
        // and other names get 40; a name in MSG still gets 0, because membership is checked
        // afterwards.
        val margin = FeedSpacingHelper.getTopSpacePx() - if (name == VideoBottomDescLabelContainer::class.java.getCanonicalName()) ConstraintSizeVM.labelMarginState else 0
        return LayoutMarginInfo(if (MSG.contains(name)) 0 else margin, 0, 13)
    }
}
