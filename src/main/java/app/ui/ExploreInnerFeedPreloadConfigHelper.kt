/*
 * Fetches a preload config object from SettingsManager on first use and answers three boolean
 * checks from it, where only a value equal to true turns a check on.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.experiment.ExploreInnerFeedPreloadConfigValue

object ExploreInnerFeedPreloadConfigHelper {

    val defaultPreloadConfig = ExploreInnerFeedPreloadConfigValue(false, false, false)

    val preloadConfigLazy: Lazy<ExploreInnerFeedPreloadConfigValue> = lazy {
        SettingsManager.instance().activate<ExploreInnerFeedPreloadConfigValue>()
    }

    fun isPlaceImageFixEnabled(): Boolean {
        return preloadConfigLazy.value.placeImageFix == true
    }

    fun isTouchEnabled(): Boolean {
        return preloadConfigLazy.value.touchEnable == true
    }

    fun isLoadEnabled(): Boolean {
        // Short-circuits, so FeatureFlagHolder12 is consulted only when useLoad is not true.
        return preloadConfigLazy.value.useLoad == true ||
                (FeatureFlagHolder12.instance.run {
                    isLoadFlagEnabled()
                })
    }
}
