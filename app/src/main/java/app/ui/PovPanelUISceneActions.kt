/*
 * Holds the callbacks for the POV panel's scene: the done flag, taps on the layout, text, clear,
 * done and retry, and loading more data.
 */
package app.ui

data class PovPanelUISceneActions(
    val showDone: (Boolean) -> Unit,
    val onClickParentLayout: (Boolean) -> Unit,
    val onSelectPovText: (String) -> Unit,
    val onClickClearButton: (Boolean) -> Unit,
    val onClickDoneButton: (Boolean) -> Unit,
    val onClickRetryButton: () -> Unit,
    val onLoadMoreData: () -> Unit,
)
