/*
 * Calls ensureHeadStash with the list view model's own headStashIndex; does nothing when the popup
 * has no list view model.
 */
package app.ui

import com.ss.android.ugc.aweme.offlinemode.ui.popup.OfflineModeDetailPopupComponent

class OfflineModeDetailPopupHideLoad(private val component: OfflineModeDetailPopupComponent) {
    suspend fun execute() {
        val listVM = component.listVM
        if (listVM != null) {
            listVM.ensureHeadStash(listVM.headStashIndex)
        }
    }
}
