/*
 * Holds a single MvFeatureConfig, built on first access of config's value.
 */
package app.ui

object MvFeatureConfigHolder {
    @JvmField
    val config: Lazy<MvFeatureConfig> = lazy { MvFeatureConfig() }
}
