/*
 * Holds hard-coded default PowerListSettings and a settings copy that is read from SettingsManager
 * only on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.sample.PowerListSettings

object PowerListConfig2 {

    /**
     * Seven float values passed by position, so their meaning follows the constructor order of
     * PowerListSettings.
     */
    val DEFAULT_SETTINGS = PowerListSettings(
        0.01f,
        0.05f,
        0.01f,
        0.05f,
        0.05f,
        0.01f,
        0.01f,

    )

    /**
     * Kotlin lazy is synchronized by default, so the lookup runs once and its result is cached,
     * even when that result is null.
     */
    private val lazySettings: Lazy<PowerListSettings?> = lazy {
        SettingsManager.instance.getValueSafely<PowerListSettings?>(PowerListSettings::class.java)
    }

    fun getSettings(): PowerListSettings? {
        return lazySettings.value
    }

}
