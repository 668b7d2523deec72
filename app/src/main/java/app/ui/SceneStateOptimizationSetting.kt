package app.ui

/**
 * Whether scenes save only the state that they changed.
 */
object SceneStateOptimizationSetting {
    val lazyValue: Lazy<Boolean> = lazy {
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "saf_scene_state_optimization", true, false)
    }
}
