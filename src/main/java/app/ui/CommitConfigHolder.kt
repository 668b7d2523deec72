/*
 * Holds two lazily read CommitStatisticsSettings flags and a default config built from two empty
 * lists and -1. Each flag is read on first access and then kept for the object's lifetime.
 */
package app.ui

import com.ss.android.ugc.asve.editor.NLECommitStatisticsConfig

internal object CommitConfigHolder {
    val secondaryFeatureLazy: Lazy<Boolean> = lazy { CommitStatisticsSettings.isSecondaryFeatureEnabled() }
    val featureEnabledLazy: Lazy<Boolean> = lazy { CommitStatisticsSettings.isFeatureEnabled() }
    val DEFAULT_CONFIG: NLECommitStatisticsConfig = NLECommitStatisticsConfig(
        ArrayList<Long>(),
        ArrayList<Long>(),
        -1
    )

    fun isFeatureEnabled(): Boolean {
        return this@CommitConfigHolder.featureEnabledLazy.value
    }
}
