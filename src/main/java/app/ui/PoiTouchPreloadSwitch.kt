/*
 * Lazily reads the TouchPreloadConfig stored under sd_poi_detail_preload once, on first use, and
 * reports enabled only when its enable field equals 1.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.TouchPreloadConfig

object PoiTouchPreloadSwitch {
    /** 默认配置 */
    @JvmField
    val defaultConfig = TouchPreloadConfig(null, null)

    /** 配置的惰性取值 */
    @JvmField
    val configValue: kotlin.Lazy<TouchPreloadConfig?> = lazy {
        SettingsManager.getSetting<TouchPreloadConfig>(
            TouchPreloadConfig::class.java,
            "sd_poi_detail_preload",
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
