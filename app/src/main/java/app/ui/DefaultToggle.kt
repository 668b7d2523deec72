package app.ui

/**
 * The gate for ads that are not recurring.
 */
object DefaultToggle {
    @JvmField
    val value: Lazy<Boolean> = lazy {
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "default_ad_gate", true, false)
    }
}
