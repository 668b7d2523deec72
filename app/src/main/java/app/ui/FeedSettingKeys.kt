/*
 * Holds feed feature flags as lazy values that always resolve to false or zero.
 */
package app.ui

/** 延迟读取的设置项 */
public object FeedSettingKeys {
    val isFeatureEnabled = lazy { false }
    val isExperimentEnabled = lazy { false }
    val isPrefetchEnabled = lazy { false }
    val retryLimit = lazy { 0 }
    val isVariantEnabled = lazy { false }
}
