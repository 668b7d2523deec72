/*
 * Reads the service config once, on first access of settingsLazy, with DEFAULT as fallback.
 */
package app.ui

import com.bytedance.pumbaa.piz.PIZServiceConfig

object PizSettingsHolder {

    val DEFAULT = PIZServiceConfig(true)

    init {
        SettingsCache.registerDefaultListener(
            DEFAULT,
            "pns_piz_settings"
        )
    }

    val settingsLazy by lazy {
        SettingsCache.get(PIZServiceConfig::class.java, "pns_piz_settings", DEFAULT)
            ?: DEFAULT
    }
}
