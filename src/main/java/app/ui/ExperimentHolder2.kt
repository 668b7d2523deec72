/*
 * Lazily reads the discover dependency experiment integer setting, defaulting to 0.
 */
package app.ui

object ExperimentHolder2 {
    val config = LazyFactory2.of {
        SettingsProxy.getInt(
            "lemon8_feature_discover_dependency_experiment_config",
            0
        )
    }
}
