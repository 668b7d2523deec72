/*
 * Holds an optional image width and height, each null by default.
 */
package app.ui

data class ImageConfig4(
    val width: Int? = null,
    val height: Int? = null
) {
    override fun toString(): String = "ImageConfig(width=$width, height=$height)"
}
