/*
 * Caches experiment settings so that each value is read from ExperimentSettings once, on first
 * access, and then reused for the object's lifetime. The two accessor methods return the cached
 * enabled flag and maximum duration limit.
 */
package app.ui

object ExperimentConfig {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still call the setting only
     * once.
     */
    val enabled by lazy { ExperimentSettings.enabled() }
    val maxDurationLimit by lazy { ExperimentSettings.maxDurationLimit() }
    val minDurationLimit by lazy { ExperimentSettings.minDurationLimit() }
    val uploadLimit by lazy { ExperimentSettings.uploadLimit() }
    val autoPlayFlag by lazy { ExperimentSettings.autoPlayFlag() }
    val analyticsFlag by lazy { ExperimentSettings.analyticsFlag() }
    val previewFlag by lazy { ExperimentSettings.previewFlag() }
    val maxSizeLimit by lazy { ExperimentSettings.maxSizeLimit() }
    val cacheLimit by lazy { ExperimentSettings.cacheLimit() }


    public fun isEnabled(): Boolean {
        return enabled
    }

    public fun maxDurationLimitValue(): Int {
        return maxDurationLimit
    }
}
