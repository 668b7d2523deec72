/*
 * Bundles an image view, its animation config and a pixel size.
 */
package app.ui

data class HammerAnimatedSprite(
    val imageView: DraweeImageView,
    val webpController: AnimationConfig4,
    val sizePx: Int,
)
