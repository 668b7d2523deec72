/*
 * Reads one feature flag on first access and caches the result.
 */
package app.ui

object FeatureFlagHolder11 {
    @JvmField
    val flagValue = lazy { FeatureFlags.FlagName.FEATURE_FLAG_ENABLE_MV_UPDATE.getValue() }

    @JvmStatic
    public fun isEnabled(): Boolean = flagValue.value
}
