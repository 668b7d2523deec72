package app.ui

/**
 * Whether scenes handle the configuration changes in the activity's allow list themselves. The experiment's value is ENABLED when on.
 */
object ConfigChangesExperiment {
    const val ENABLED = 1

    val lazyValue: Lazy<Number> = lazy {
        SettingsManager2.getPrimaryProvider().getInt(31744, 0, "saf_config_changes", true)
    }
}
