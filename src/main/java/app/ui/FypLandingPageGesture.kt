package app.ui

import com.ss.android.ugc.aweme.experiment.FypSlidingToLandingPageConfig
import kotlin.jvm.internal.AFwS204S0000000_25

object FypLandingPageGesture {
    @JvmField
    val configHolder = LazyFactory.createLazy(AFwS204S0000000_25.`get$arr$`(166))

    @JvmStatic
    fun isSlideGestureEnabled(): Boolean {
        val config = configHolder.value as FypSlidingToLandingPageConfig?
        return config != null && config.isEnable && config.slideGestureRange > 0.0f && config.slideGestureRange < 1.0f
    }

    @JvmStatic
    fun isSlideGestureThresholdReached(slideGesture: Float, maxOffset: Int, reversed: Boolean): Boolean {
        if (reversed && slideGesture <= maxOffset.toFloat() * ((configHolder.value as FypSlidingToLandingPageConfig?)?.let { MathUtils.clamp(it.slideGestureRange, 0.0f, 1.0f) } ?: 0.0f)) {
            return true
        } else if (!reversed && slideGesture >= maxOffset.toFloat() * (1.0f - ((configHolder.value as FypSlidingToLandingPageConfig?)?.let { MathUtils.clamp(it.slideGestureRange, 0.0f, 1.0f) } ?: 0.0f))) {
            return true
        }
        return false
    }
}
