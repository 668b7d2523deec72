/*
 * Describes an image by channel, file and pixel size, defaulting empty or zero.
 */
package app.ui

data class GeckoImage(
    val channel: String = "",
    val file: String = "",
    val width: Int = 0,
    val height: Int = 0
)
