/*
 * Supplies the visual-search experience-metrics experiment config. It is read from SettingsManager
 * on the first getConfig() call and cached after that.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.config.VisualSearchResultExperienceMetricsExperimentConfig

// PerfConfigHolder2.kt - 性能监控配置持有者

object PerfConfigHolder2 {
    /**
     * A config with fixed values, which getConfig() does not return.
     */
    val experimentConfig = VisualSearchResultExperienceMetricsExperimentConfig(
        false,
        300000L,
        false,
        false,
        0.1
    )

    val configLazy = LazyFactory2.createLazy {
        SettingsManager.getInstance().getValueSafely(
            VisualSearchResultExperienceMetricsExperimentConfig::class.java
        ) as VisualSearchResultExperienceMetricsExperimentConfig
    }

    fun getConfig(): VisualSearchResultExperienceMetricsExperimentConfig {
        // The cast throws if the settings lookup yields null or another type.
        return configLazy.value as VisualSearchResultExperienceMetricsExperimentConfig
    }
}
