package app.ui

/**
 * Whether scenes build their views by the faster path.
 */
object SceneViewOptimizationSetting {
    val lazyValue: Lazy<Boolean> = lazy {
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "saf_scene_view_optimization", true, false)
    }
}
