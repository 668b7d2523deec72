/*
 * Shows the commerce product panel only when TitlePanelCommerceProductAssem.bottomSlotName is
 * non-empty and found among the item's slot ids. It binds the panel's view model to a FrameLayout
 * through the fragment's lifecycle-aware observation.
 */
package app.ui

import android.widget.FrameLayout
import android.view.ViewGroup

import com.ss.android.ugc.aweme.ad.panel.TitlePanelCommerceProductAssem

class CommerceProductPanelHandler: PanelRule2 {
    override fun isEligible(params: FeedCellContextHolder): Boolean {
        val aweme = params.presenter.aweme
        val slotName = TitlePanelCommerceProductAssem.bottomSlotName
        if (slotName.isNullOrEmpty()) return false
        return aweme.getSlotIds().contains(slotName)
    }

    override fun render(panelContext: TitlePanelContext, group: ViewGroup) {
        // The group must be a FrameLayout; any other ViewGroup makes this cast throw.
        val layout = group as FrameLayout
        val fragment = panelContext.fragment
        fragment.repeatObsOnLifecycle2AndSub { combineCommerceProductPanelVM(layout, fragment) }
    }
}
