package app.ui

/**
 * The gate for recurring ads.
 */
object RecurringAdToggle {
    @JvmField
    val value: Lazy<Boolean> = lazy {
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "recurring_ad_gate", true, false)
    }
}
