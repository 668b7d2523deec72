/*
 * Holds, as one value, the callbacks that InspirationPanelScene invokes for item taps, clear,
 * done, load-more requests and item exposure.
 */
package app.ui

data class InspirationPanelUISceneActions(
    val showDone: (Boolean) -> Unit,
    val onSelectItem: (index: Int) -> Unit,
    val onClickClearButton: (Boolean) -> Unit,
    val onClickDoneButton: (Boolean) -> Unit,
    val onClickRetryButton: () -> Unit,
    val onLoadMoreData: () -> Unit,
    val onItemExposed: (index: Int, mode: Int) -> Unit,
)
