/*
 * Supplies the discovery config from the settings cache, falling back to DEFAULT; it is read once,
 * on first access of configLazy.
 */
package app.ui

import com.bytedance.pumbaa.piz.discover.PIIDiscoverConfig

object PiiDiscoverSettingsHolder {

    val DEFAULT = PIIDiscoverConfig(false, 500, 1.0, 1.0, 1)

    init {
        SettingsCache.registerDefaultListener(
            DEFAULT,
            "pns_pii_discover_settings"
        )
    }

    val configLazy by lazy {
        SettingsCache.get(PIIDiscoverConfig::class.java, "pns_pii_discover_settings", DEFAULT)
            ?: DEFAULT
    }
}
