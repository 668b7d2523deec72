/*
 * Describes a panel's visibility, business position, height, mode and id.
 */
package app.ui

data class PanelStateInfo(
    val visible: Boolean,
    val panelBusiness: PanelPosition,
    val height: Int,
    val mode: Int = 0,
    val panelId: String = ""
)
