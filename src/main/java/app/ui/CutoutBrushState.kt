/*
 * Immutable brush panel state: visibility, tool items, a size of 20 paired with a flag, and enable
 * switches.
 */
package app.ui

import kotlin.Pair

data class CutoutBrushState(
    val panelVisible: Boolean = false,

    val dataSet: List<CutoutToolBarItem> = mutableListOf(),
    val brushSize: Pair<Int, Boolean> = 20 to false,

    val enableBrush: Boolean = false,
    val enableBrushSize: Boolean = false,
)
