/*
 * Loads the location prefill setting on object init; enabled is true for any positive value.
 */
package app.ui

object FeatureFlagHolder4 {
    val config = LazyFactory2.of {
        SettingsProxy.getInt("lemon8_feature_search_location_prefill", 0)
    }

    val enabled: Boolean = (config.value as Number).toInt() > 0
}
