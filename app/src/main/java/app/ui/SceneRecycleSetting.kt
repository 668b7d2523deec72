package app.ui

/**
 * The share of invisible scenes above which the navigation scene recycles them; 0 turns
 * recycling off.
 */
object SceneRecycleSetting {
    private val value: Float by lazy {
        SettingsManager2.getPrimaryProvider().getFloat(31744, "saf_auto_recycle_invisible_scenes_threshold", true, 0f)
    }

    @JvmStatic
    fun threshold(): Float = value
}
