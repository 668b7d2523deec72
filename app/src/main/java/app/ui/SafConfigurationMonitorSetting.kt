package app.ui

/**
 * Whether the activity saves its configuration to report what changed when it is recreated.
 */
object SafConfigurationMonitorSetting {
    val lazyValue: Lazy<Boolean> = lazy {
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "saf_configuration_monitor", true, false)
    }
}
