/*
 * Reads the smart-prefetch experiment config once and falls back to defaultConfig. getConfig is
 * the accessor the prefetcher and the click listener use for the mode, threshold, delay and
 * counts.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.experiment.HighLightSmartPrefetchConfig

object HighLightSmartPrefetchConfigHolder {
    val defaultConfig = HighLightSmartPrefetchConfig(0, 1.0F, 0L, null, 0)
    val configLazy: Lazy<HighLightSmartPrefetchConfig> = lazy {
        ExperimentUtils.getExpValue2(
            SmartSceneExperiments::highLightSmartPrefetch,
            defaultConfig
        ) as HighLightSmartPrefetchConfig
    }

    fun getConfig(): HighLightSmartPrefetchConfig {
        return configLazy.value
    }
}
