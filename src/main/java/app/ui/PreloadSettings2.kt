/*
 * Supplies preload settings read once from SettingsManager, with a fixed default config as the
 * fallback.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.OSPPreloadSettingConfig

object PreloadSettings {

    val defaultConfig = OSPPreloadSettingConfig(
        3,
        0,
        10,
        true,
        true,
        true
    )

    /**
     * The first config() call computes this value, fallback included, and every later call reuses
     * it.
     */
    val configLazy = lazy {
        // Any Throwable from the lookup yields defaultConfig.
        try {
            SettingsManager.instance().getValueSafely(
                OSPPreloadSettingConfig::class.java,
                defaultConfig
            )
        } catch (e: Throwable) {
            defaultConfig
        }
    }

    fun config(): OSPPreloadSettingConfig = configLazy.value

    /**
     * A null enableJsbPreload counts as enabled.
     */
    fun isJsbPreloadEnabled(): Boolean = config().enableJsbPreload ?: true
}
