/*
 * Holds whether a double tap is required and the optional animation callback.
 */
package app.ui

internal data class AnimSocialAvatarConfig(
    val needDoubleTap: Boolean = true,
    val onPlayAnim: (() -> Unit)?,
)
