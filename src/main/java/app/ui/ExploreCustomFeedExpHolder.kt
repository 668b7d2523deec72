/*
 * Reads the custom feed experiment config from SettingsManager once, on first access, and reports
 * the feature enabled only when that config's isEnable and CustomFeedHolder.isEnabled both hold.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.experiment.ExploreCustomFeedExpOptConfig

internal object ExploreCustomFeedExpHolder {
    @JvmField
    val DEFAULT_CONFIG = ExploreCustomFeedExpOptConfig(false, true, 86400L, 3, 4)

    private val configLazy = lazy {
        SettingsManager.instance().getValueSafely(
            ExploreCustomFeedExpOptConfig::class.java
        )
    }
    private val config: ExploreCustomFeedExpOptConfig by configLazy

    fun getConfig() = config

    fun isEnabled(): Boolean {
        return getConfig().isEnable && CustomFeedHolder.isEnabled()
    }
}
