/*
 * Immutable state for the stroke panel: visibility flags, panel position, the stroke list, and an
 * optional scroll-to-selected value that is null by default.
 */
package app.ui

data class CutoutStrokeState(
    val panelVisible: Boolean = false,
    val showTips: Boolean = false,
    val isTopPanel: Boolean = true,
    val strokeList: List<StrokeItem> = ArrayList(),
    val loadingViewVisible: Boolean = false,
    val errorViewVisible: Boolean = false,
    val scrollToSelectedItem: ConsumeOnce<Unit>? = null
)
