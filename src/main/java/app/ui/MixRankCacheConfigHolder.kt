/*
 * Keeps a fixed default experiment config and a lazily loaded settings value; the first getConfig
 * call performs the settings lookup, and later calls reuse that same result.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.MixRankCacheExpConfig

object MixRankCacheConfigHolder {
    val defaultConfig: MixRankCacheExpConfig =
        MixRankCacheExpConfig(
            true,
            false,
            10L,
            5L,
            false,
            true
        )

    private val configLazy = lazy {
        SettingsManager.INSTANCE.getValueSafely(MixRankCacheExpConfig::class.java)
    }

    fun getConfig(): MixRankCacheExpConfig = configLazy.value
}
