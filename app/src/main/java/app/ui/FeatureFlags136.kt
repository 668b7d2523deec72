package app.ui

/**
 * The switches and offsets of the screen adaptation experiments (the refactored and compact
 * layouts, the new caption and tab styles). No setting turns them on here: the switches stay off
 * and the layouts keep their bars in place, without an offset.
 */
object FeatureFlags136 {
    @JvmField
    val enabled: Boolean = false

    @JvmField
    val isLayoutRefactored: Boolean = false

    @JvmField
    val newLayoutEnabled: Boolean = false

    @JvmField
    val enableNewStyle: Boolean = false

    @JvmField
    val compactTabLayout: Boolean = false

    @JvmField
    val smallCaptionSizeEnabled: Boolean = false

    @JvmField
    val smallCreateIcon: Boolean = false

    @JvmField
    val useLargeCover: Boolean = false

    @JvmField
    val topBarOffset: Int = 0

    @JvmField
    val bottomBarOffset: Int = 0

    @JvmField
    val bottomInset: Int = 0
}
