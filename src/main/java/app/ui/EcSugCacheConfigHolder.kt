/*
 * Supplies the suggestion-cache settings, read once on first use. If reading throws, the built-in
 * defaults are kept for the rest of the process.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.ECSugServerCacheConfig

object EcSugCacheConfigHolder {
    // 默认配置
    private val defaultConfig = ECSugServerCacheConfig(0, 2000L, 4, 60, 2000)
    private val config: Lazy<ECSugServerCacheConfig> = lazy {
        runCatching {
            SettingsManager.getInstance().getValueSafely(ECSugServerCacheConfig::class.java)
        }.getOrDefault(defaultConfig)
    }

    fun getConfig() = config.value
}
