/*
 * Gives out one DynamicCardPerOptConfig. It is read from the IMPerformanceOptThreadService setting
 * on the first getConfig call, or is a default instance when that setting is null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.setting.DynamicCardPerOptConfig

object DynamicCardConfigHolder {
    private val DEFAULT_CONFIG = DynamicCardPerOptConfig()
    /**
     * The lazy read means later changes to the setting are not seen.
     */
    private val config: DynamicCardPerOptConfig by lazy {
        SettingServiceHolder.getService<IMPerformanceOptThreadService>()
            .dynamicCardPerOptConfig ?: DEFAULT_CONFIG
    }
    fun getConfig(): DynamicCardPerOptConfig {
        return config
    }
}
