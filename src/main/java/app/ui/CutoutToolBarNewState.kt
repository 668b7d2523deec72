/*
 * Toolbar scene state. The panel starts visible, with tips and the show/hide animation off.
 */
package app.ui

data class CutoutToolBarNewState(
    val panelVisible: Boolean = true,
    val dataSet: List<CutoutToolBarItem> = mutableListOf(),
    val showTips: Boolean = false,
    val enableShowHideAnim: Boolean = false,
)
