/*
 * Keeps lazily loaded perf settings and experiments, each read from SettingsManager once on first
 * access, along with a default perf model.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMixMallPerfConfigV1Model

object MixMallPerfConfig {
    val defaultPerfConfig = EcMixMallPerfConfigV1Model(0, 0, 0, 0, 0, 1, 1, 0, 0, 0, null, 0, 0, 0, 0, 1, 1)
    val perfConfigLazy = lazy { SettingsManager.instance.getValue(EcMixMallPerfConfigV1Settings::class.java) }
    val lazyTimeout = lazy { SettingsManager.instance.getValue(EcLazyMallOptTimeOutExp::class.java) }
    val lazyPreloadOpt = lazy { SettingsManager.instance.getValue(EcMixMallPreloadOptExp::class.java) }
    val lazyRenderOpt = lazy { SettingsManager.instance.getValue(EcMixMallRenderOptExp::class.java) }

    fun getPerfConfig(): EcMixMallPerfConfigV1Model? = perfConfigLazy.value
    /**
     * The raw experiment value is cast to Number and truncated to Int.
     */
    fun getLazyTimeout(): Int = (lazyTimeout.value as Number).toInt()
    /**
     * This is true only when optPrefetchTiming is a Number whose toInt is 1. A null config or
     * field gives false, and 1.5 counts as 1 after truncation.
     */
    fun isPrefetchTimingOpt(): Boolean {
        val v = getPerfConfig()?.optPrefetchTiming
        return v is Number && v.toInt() == 1
    }
}
