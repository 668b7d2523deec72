/*
 * Overwrites a config's image size strategy and Lighten request extension with fixed values.
 */
package app.ui

object AvatarConfigDefaults {
    fun applyDefaults(config: AvatarBaseConfig) {
        config.autoBindImageSizeStrategy = AvatarImageSizeStrategy.MEDIUM_THUMB_LARGE
        config.lightenExtLogic = LightenExtLogic.DEFAULT
    }
}
