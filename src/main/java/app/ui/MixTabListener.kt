/*
 * Chooses the starting tab for a GameDetailMixPageHost and reacts to tab changes. It records the
 * chosen index on the host's fragment and defers a JumpToDefaultTabRunnable by 100 ms.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixTabModel

class MixTabListener(val pageState: GameDetailMixPageHost) : TemplateRenderer {
    override fun formatTemplate(current: String, tabs: List<MixTabModel>): String {
        pageState.reportTabNames(tabs)
        val defaultTab = MixDataHelper.getDataString(pageState.commonData, "default_tab")
        // The default_tab from common data wins only when it is non-empty and matches some tab's
        // tabClass; otherwise the current choice is kept.
        return if (defaultTab.isNotEmpty() && tabs.isNotEmpty() && tabs.any { (it as MixTabModel).tabClass == defaultTab }) {
            defaultTab
        } else {
            current
        }
    }

    override fun onTabChanged(tabInfo: TabInfo2) {
        val fragment = pageState.fragment ?: return
        val index = tabInfo.index
        // A missing fragment or a negative index leaves the fragment's tab indices untouched and
        // posts nothing.
        if (index < 0) return
        fragment.lastTabIndex = index
        fragment.currentTabIndex = index
        if (index == 0) {
            GameCtaReporter.reportTabClick(fragment.viewModel?.getMixPage(), 0, "click")
        }
        fragment.view?.let { ViewJsonUtils.postDelayed(it, JumpToDefaultTabRunnable(fragment, tabInfo), 100L) }
    }
}
