package app.ui

/**
 * Whether finishing the main activity while a scene page is on top finishes that page instead.
 */
object FeatureGateToggle {
    @JvmField
    val value: Lazy<Boolean> = lazy {
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "saf_main_finish_scene_page", true, false)
    }
}
