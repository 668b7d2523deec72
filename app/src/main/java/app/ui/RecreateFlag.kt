package app.ui

/**
 * Whether the main activity keeps its saved state in memory across a recreate.
 */
object RecreateFlag {
    val enabled: Boolean by lazy {
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "saf_main_recreate_keep_state", true, false)
    }
}
