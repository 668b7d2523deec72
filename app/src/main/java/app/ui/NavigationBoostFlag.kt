package app.ui

/**
 * How long, in milliseconds, the device is boosted while a page opens; 0 turns boosting off. The experiment's value is ENABLED when on.
 */
object NavigationBoostFlag {
    const val ENABLED = 1

    val lazyValue: Lazy<Number> = lazy {
        SettingsManager2.getPrimaryProvider().getInt(31744, 0, "saf_navigation_boost", true)
    }
}
