/*
 * Holds one immutable snapshot of the sheet's mode, drag state, offset and top.
 */
package app.ui

data class FlexiblePanelVMState(
    val triggerClose: OneShot<TriggerCloseEvent>,
    val pageState: DisplayMode4,
    val sheetState: Int,
    val scrollOffest: Float,
    val sheetTop: Int,
) : ViewState
