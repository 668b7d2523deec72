/*
 * Optional width and height functions of avatar size, defaulting to the size itself.
 */
package app.ui

data class AvatarNodeSize(
    val widthPx: ((AvatarSizeData) -> Float)? = { it.avatarSizePx.toFloat() },
    val heightPx: ((AvatarSizeData) -> Float)? = { it.avatarSizePx.toFloat() },
    val updateSizeWithState: Boolean = false,
)
