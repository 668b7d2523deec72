/*
 * Bundles avatar loading options: every numeric field defaults to 0, with no listener and
 * displayAsync off.
 */
package app.ui

internal data class DMAvatarLoaderParams(
    val resize: Int = 0,
    val defaultAvatar: Int = 0,
    val borderWidth: Int = 0,
    val borderPadding: Int = 0,
    val borderColor: Int = 0,
    val avatarLoadListener: OnAvatarBorderClickListener? = null,
    val displayAsync: Boolean = false
)
