package app.ui

import kotlin.jvm.internal.AFwS184S0000000_10

/**
 * 回复功能 FeatureFlag 管理
 */
object ReplyFeatureFlags {
    @JvmField
    val featureFlagPrimary: DeferredValue2 = LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(594))
    @JvmField
    val featureFlagSecondary: DeferredValue2 = LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(595))
    @JvmField
    val featureFlagTertiary: DeferredValue2 = LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(596))

    @JvmStatic
    fun isFeatureEnabled(): Boolean = featureFlagPrimary.value as Boolean
}
