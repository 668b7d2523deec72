/*
 * Describes an icon by its token and size; width and height default to zero.
 */
package app.ui

data class IconModel(
    val iconToken: String? = null,
    val iconWidth: Int = 0,
    val iconHeight: Int = 0,
)
