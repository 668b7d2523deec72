package app.ui

/**
 * Whether scenes skip lifecycle steps that no one hears.
 */
object SceneLifecycleOptimizationSetting {
    val lazyValue: Lazy<Boolean> = lazy {
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "saf_scene_lifecycle_optimization", true, false)
    }
}
