/*
 * Data class wrapping one enterFrom string as an AbstractPanelItem; equality compares that string.
 */
package app.ui

data class ChangeStableModeStatus(
    val enterFrom: String
) : AbstractPanelItem()
