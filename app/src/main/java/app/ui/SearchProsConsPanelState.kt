/*
 * View state for the panel: a visibility flag, a mixed-type item list and two string maps.
 */
package app.ui

data class SearchProsConsPanelState (
    val isPanelShowing: Boolean,
    val panelItemList: List<Any>,
    val logParams: Map<String, String>,
    val takoMediaParams: Map<String, String>
): ViewState
