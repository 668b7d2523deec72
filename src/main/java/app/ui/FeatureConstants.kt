/*
 * Reads the feed feature config from SettingsManager26 only on first access; DEFAULT_CONFIG is a
 * default-constructed instance.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.features.model.DynamicFeatureConfig

object FeatureConstants {

    val configValue: Lazy<DynamicFeatureConfig> = lazy {
            SettingsManager26.instance.feedFeatureConfig
    }

    val DEFAULT_CONFIG = DynamicFeatureConfig()
}
