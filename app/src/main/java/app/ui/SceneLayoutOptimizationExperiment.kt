package app.ui

/**
 * Whether the navigation scene lays out its pages by its faster path. The experiment's value is ENABLED when on.
 */
object SceneLayoutOptimizationExperiment {
    const val ENABLED = 1

    val lazyValue: Lazy<Number> = lazy {
        SettingsManager2.getPrimaryProvider().getInt(31744, 0, "saf_scene_layout_optimization", true)
    }
}
