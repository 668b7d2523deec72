/*
 * Applies the list view model's head stash when needed; does nothing when there is no list view
 * model.
 */
package app.ui

import com.ss.android.ugc.aweme.offlinemode.ui.popup.OfflineModeDetailPopupComponent

class OfflineModeDetailPopupHideRefresh(private val component: OfflineModeDetailPopupComponent) {
    suspend fun execute() {
        val listVM = component.listVM ?: return
        val applied = listVM.applyHeadStashIfNeeded()
        // 首屏暂存未应用时，直接切回第 0 页
        if (!applied) {
            // If the pager ability has no value yet, no page change happens.
            component.viewPagerAbility.value?.selectPage(0, smoothScroll = false)
        }
    }
}
