package app.ui

/**
 * Settings kept in the app's key-value store.
 */
object TtKvSettings {
    /** Whether the live module's package config is on. */
    @JvmStatic
    fun modulePakcConfig2(): Boolean =
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "live_module_pack_config", true, false)
}
