/*
 * Returns true only when the panel string exactly equals the single listed panel id.
 */
package app.ui

object PanelStickerChecker {
    fun isSpeedCurvePanel(panel: String): Boolean {
        val panelList = listOf("speed_curve_edit_panel")

        return panelList.any { it == (panel) }
    }
}
