/*
 * Holds the text for a panel's positive and negative buttons.
 */
package app.ui

data class PanelButtons2(
    val positiveBtnText: String = "",
    val negativeBtnText: String = ""
)
