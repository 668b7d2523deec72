/*
 * Holds first-screen optimisation flags: a constant all-false instance and a lazily read remote
 * config.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.libra.PdpFirstScreenOptConfig

object PdpFirstScreenConfigHolder {

    val firstScreenOptConfig: PdpFirstScreenOptConfig = PdpFirstScreenOptConfig(false, false, false, false)

    /**
     * 一次性配置，不支持动态切换，即使动态切换了，也要重启才能生效
     */
    val configLazy: Lazy<PdpFirstScreenOptConfig> = lazy {
        val config = ACCM.getConfig(IConfigService::class.java)
            .getInstance(BizConfig.TTS.type)
            .getCommonConfig(PdpFirstScreenOptConfig::class.java)
        // Copies the four flags into a new instance; a missing config falls back to all four
        // false.
        if (config != null) PdpFirstScreenOptConfig(config.BbAwait, config.BbDelay, config.PptDelay, config.Bb2Ppt) else PdpFirstScreenOptConfig(
            false,
            false,
            false,
            false
        )
    }
}
