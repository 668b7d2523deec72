package app.ui

/**
 * Whether the navigation scene switches pages by its faster path. The experiment's value is ENABLED when on.
 */
object SceneSwitchOptimizationExperiment {
    const val ENABLED = 1

    val lazyValue: Lazy<Number> = lazy {
        SettingsManager2.getPrimaryProvider().getInt(31744, 0, "saf_scene_switch_optimization", true)
    }
}
