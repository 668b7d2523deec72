/*
 * Holds optional padding, font and text color values for an index list item.
 */
package app.ui

data class SelectListIndexItemUIConfig(
    val indexCellPaddingBottom: Int? = null,
    val textPaddingTop: Int? = null,
    val textPaddingBottom: Int? = null,
    val tuxFont: Int? = null,
    val textColor: Int? = null,
)
