/*
 * Calls ensureHeadStash on the component's list view model, passing that model's own
 * headStashIndex.
 */
package app.ui

import com.ss.android.ugc.aweme.offlinemode.ui.OfflineModeDetailPageComponent

class OfflineModeDetailPageLoadMore(private val component: OfflineModeDetailPageComponent) {
    suspend fun execute() {
        val listVM = component.listVM
        listVM.ensureHeadStash(listVM.headStashIndex)
    }
}
