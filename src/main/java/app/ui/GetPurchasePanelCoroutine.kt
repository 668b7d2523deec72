/*
 * Loads the purchase panel for a source tag into the view model's state: LOADING first, then
 * SUCCESS with the panel's data, or FAIL.
 */
package app.ui

import com.ss.android.ugc.aweme.purchasepanel.viewmodel.PurchasePanelViewModel

suspend fun PurchasePanelViewModel.getPurchasePanel(
    sourceTag: String,
    sourceInfo: PurchaseListener2?
) {
    state.setValue(state.value.copy(state = LoadState33.LOADING))
    try {
        val response = purchasePanelService.value.getPurchasePanel(sourceTag)
        // A null response and an empty component list both count as failure. On FAIL only the load
        // state is copied over, so earlier components and title stay in state.
        if (response != null && response.purchasePanel.components.isNotEmpty()) {
            val purchasePanel = response.purchasePanel
            state.setValue(
                state.value.copy(
                    components = purchasePanel.components,
                    title = purchasePanel.title,
                    state = LoadState33.SUCCESS,
                    errorMessage = null,
                    sourceTag = sourceTag,
                    sourceInfo = sourceInfo
                )
            )
        } else {
            state.setValue(state.value.copy(state = LoadState33.FAIL))
        }
    } catch (e: Exception) {
        state.setValue(state.value.copy(state = LoadState33.FAIL))
    }
}
