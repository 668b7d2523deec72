/*
 * Lazily reads the TouchPreloadConfig stored under poi_detail_preload_success_back once, on first
 * use, and reports enabled only when its enable field equals 1.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.TouchPreloadConfig

object PoiTouchPreloadSecondarySwitch {
    /** 默认配置 */
    @JvmField
    val defaultConfig = TouchPreloadConfig(null, null)

    /** 配置的惰性取值 */
    @JvmField
    val configValue: kotlin.Lazy<TouchPreloadConfig?> = lazy {
        SettingsManager.getSetting(
            TouchPreloadConfig::class.java,
            "poi_detail_preload_success_back",
            defaultConfig
        )
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        val config = configValue.value as TouchPreloadConfig
        // Any other value means the switch is off.
        return config.enable == 1
    }
}
