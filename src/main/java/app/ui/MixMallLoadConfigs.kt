/*
 * Holds the mall load configuration, read once through a lazy value that passes defaultConfig to
 * the settings reader, and offers flag checks. Each check treats only the value 1 as enabled, so 0
 * or any other number counts as off.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.EcMixMallLoadConfig

object MixMallLoadConfigs {
    val configLazy: Lazy<EcMixMallLoadConfig> = LazyFactory.createLazy {
        MixMallSettingsReader.readLoadConfig(defaultConfig)
    }
    val defaultConfig: EcMixMallLoadConfig = EcMixMallLoadConfig(
        5, 2000, 1, 1, 200, 4, 100, 1,
        1, 1, 1, 0, 1, 1, 1, 0
    )

    fun getConfig(): EcMixMallLoadConfig = configLazy.value

    fun isScrollPlayEnabled(): Boolean = getConfig().scrollPlay == 1

    fun isNativeTdiEnabled(): Boolean = getConfig().enableNativeGenerateTdi == 1

    fun isPlayerEnabled(): Boolean = getConfig().playerOpt == 1

    fun isLivePosterEnabled(): Boolean = getConfig().livePosterOpt == 1
}
