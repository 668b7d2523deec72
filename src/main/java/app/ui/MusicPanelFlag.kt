/*
 * isEnabled caches nativePhotoAllowMusicPanel lazily; isDisabled inverts it once, when the object
 * initializes.
 */
package app.ui

object MusicPanelFlag {
    private val enabledLazy by lazy { FlowerUtils.nativePhotoAllowMusicPanel() }

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy

    @JvmField
    val isDisabled: Boolean = !isEnabled()
}
