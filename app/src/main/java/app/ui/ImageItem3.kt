/*
 * Pairs an image URL with an optional size config; toString prints both.
 */
package app.ui

data class ImageItem3(
    val config: ImageConfig4?,
    val imageUrl: String
) {
    override fun toString(): String = "ImageItem(config=$config, imageUrl=$imageUrl)"
}
