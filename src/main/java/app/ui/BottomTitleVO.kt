/*
 * Holds a bottom title's text, font and enabled state.
 */
package app.ui

data class BottomTitleVO(
    val generalInfo: ButtonEnabledState?,
    val titleName: String?,
    val titleFont: Int?,
)
