/*
 * Reads the ahead-prefetch experiment config once, on first access, and falls back to
 * defaultConfig when the experiment gives nothing else.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.experiment.HighLightAheadPrefetchConfig

object HighLightAheadPrefetchConfigHolder {
    val defaultConfig = HighLightAheadPrefetchConfig(0, 0L, 0)
    val configLazy: Lazy<HighLightAheadPrefetchConfig> = lazy {
        ExperimentUtils.getExpValue2(
            SmartSceneExperiments::highLightAheadPrefetch,
            defaultConfig
        ) as HighLightAheadPrefetchConfig
    }
}
