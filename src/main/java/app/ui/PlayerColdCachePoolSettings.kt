/*
 * Holds two preset cold-cache pool configs and reads the ttvideo_preload_cold_cache_pool_config
 * setting once, with disabledConfig as the default. Each field is then exposed through its own
 * lazy over getConfig(), so every value is fixed after its first read. Fields that belong to
 * subtypes are read with a safe cast and come back null when the loaded config is not that
 * subtype.
 */
package app.ui

import com.ss.android.ugc.aweme.coldcache.exp.PlayerColdCachePoolConfig

object PlayerColdCachePoolSettings {

    val disabledConfig = PlayerColdCachePoolConfig(
        false,
        6,
        -1,
        1,
        0f,
        -1,
        -1,
        -1,
        -1,
        false,
        false,
        false,
        false,
        false,
        false
    )

    val enabledConfig = PlayerColdCachePoolConfig(
        true,
        6,
        1,
        2,
        0f,
        -1,
        -1,
        2,
        -1,
        false,
        true,
        true,
        false,
        false,
        false
    )

    /**
     * Any coldCacheLazy or accessor below triggers this lookup on first use.
     */
    val configLazy: Lazy<PlayerColdCachePoolConfig> = lazy {
        SettingsManager.instance().getValueSafely(
            "ttvideo_preload_cold_cache_pool_config",
            PlayerColdCachePoolConfig::class.java,
            disabledConfig
        )
    }

    fun getConfig(): PlayerColdCachePoolConfig {
        return configLazy.value
    }

    val coldCacheLazy1 = lazy { getConfig().isEnabled }

    val coldCacheLazy2 = lazy { getConfig().poolSize }

    val coldCacheLazy3 = lazy { getConfig().ttl }

    val coldCacheLazy4 = lazy { getConfig().clearCount }

    /**
     * Example: a loaded config that is not a ColdCacheBackoffConfig gives null here, not a default
     * number.
     */
    val coldCacheLazy5 = lazy { (getConfig() as? PlayerColdCachePoolConfig.ColdCacheBackoffConfig)?.backoffRatio }

    val coldCacheLazy6 = lazy { (getConfig() as? PlayerColdCachePoolConfig.ColdCacheBackoffConfig)?.forbiddenPlayInterval }

    val coldCacheLazy7 = lazy { (getConfig() as? PlayerColdCachePoolConfig.ColdCacheBackoffConfig)?.firstBackOffThreshold }

    val coldCacheLazy8 = lazy { (getConfig() as? PlayerColdCachePoolConfig.ColdCacheBackoffConfig)?.secondBackOffThreshold }

    val coldCacheLazy9 = lazy { (getConfig() as? PlayerColdCachePoolConfig.PlayerColdCachePoolOpenConfig)?.openReplaceSurface }

    val coldCacheLazy10 = lazy { (getConfig() as? PlayerColdCachePoolConfig.PlayerColdCachePoolOpenConfig)?.openListPlayerPreloadAll }

    val coldCacheLazy11 = lazy { (getConfig() as? PlayerColdCachePoolConfig.PlayerColdCachePoolOpenConfig)?.openDeparkFix }

    val coldCacheLazy12 = lazy { (getConfig() as? PlayerColdCachePoolConfig.PlayerColdCachePoolOpenConfig)?.openLifeCycleGuaranteeFix }

    /**
     * The == true check turns the null from a failed cast into false, so this value is never null,
     * unlike the other open-config flags.
     */
    val coldCacheLazy13 = lazy { (getConfig() as? PlayerColdCachePoolConfig.PlayerColdCachePoolOpenConfig)?.closePlayerVideoScene == true }

    val coldCacheLazy14 = lazy { (getConfig() as? PlayerColdCachePoolConfig.PlayerColdCachePoolForbiddenConfig)?.forbiddenPlayAfterPause }

    val coldCacheLazy15 = lazy { (getConfig() as? PlayerColdCachePoolConfig.PlayerColdCachePoolForbiddenConfig)?.forbiddenLoading }

    /**
     * Reads through coldCacheLazy1, so it reflects the config as loaded on first access.
     */
    fun isEnabled(): Boolean {
        return coldCacheLazy1.value
    }

    fun isPlayerVideoSceneClosed(): Boolean {
        return coldCacheLazy13.value
    }
}
