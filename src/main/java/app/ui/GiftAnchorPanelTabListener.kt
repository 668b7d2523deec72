/*
 * Reacts to tab selection in the anchor gift panel. When a newly selected index differs from the
 * view model's current selected index, it logs a tab-click analytics event with the entry source
 * and tab name, then pushes a new state for that tab.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.GiftAnchorPanelCenterAssem
import kotlin.jvm.internal.AwS123S0101000_22

class GiftAnchorPanelTabListener(
    val assem: GiftAnchorPanelCenterAssem,
) : OnStateChangeListener {
    override fun onStateChanged(
        index: Int,
        selected: Boolean,
        source: ChipSelectionEvent?,
    ) {
        // Deselection callbacks are ignored; only the tab being selected drives logging and state.
        if (!selected) return

        val vm = assem.getCenterVM2()

        // Re-selecting the current index does nothing, so no duplicate event or state update is
        // produced.
        if (index != (vm.state as GiftAnchorPanelCenterState).selectedPage.second) {
            // An index outside the tab list returns without logging or changing state.
            val tab = (vm.state as GiftAnchorPanelCenterState).init.first.getOrNull(index) ?: return

            val enterFrom = (vm.paramsLazy.value as HierarchyData3).enterFrom

            // Only the RECORD tab reports gift_record; every other tab reports gifts.
            val type = if (tab == LanguageItem2.RECORD) "gift_record" else "gifts"
            LiveEventFactory
                .createEvent("livesdk_creator_gift_panel_tab_click")
                .apply {
                    GiftPanelAnalytics.addCommonParams(this)
                    putValue(enterFrom, "gift_enter_from")
                    putValue(type, "tab_name")
                }.send()

            vm.setState(AwS123S0101000_22(tab, index, 37))
        }
    }
}
