/*
 * Loads the living icon animator config from ABManager with a built-in default and turns a frame
 * count into a refresh interval.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.LiveLivingIconAnimatorConfig

object LiveLivingIconConfigs {

    val livingIconConfig = LiveLivingIconAnimatorConfig(false, false, 1, 1, 30)

    val livingIconLazy = LazyKt2.lazy { ABManager.getInstance().getValueSafely(true, "living_icon_animator", LiveLivingIconAnimatorConfig::class.java, livingIconConfig) }

    fun getLivingIconConfig(): LiveLivingIconAnimatorConfig = livingIconLazy.value as LiveLivingIconAnimatorConfig

    /**
     * Returns -1 when top live is disabled and 1 for a zero or negative count. Otherwise it keeps
     * the configured interval if frameCount divided by it is above minFrameRate, or else truncates
     * frameCount over minFrameRate. For example, 60 frames with interval 2 and rate 20 gives 30,
     * which is above 20, so the result is 2. With 30 frames the ratio is 15, so the result is
     * 30/20 truncated, which is 1.
     */
    fun frameIntervalFor(frameCount: Float): Int {
        return when {
            !getLivingIconConfig().isTopLiveEnable -> -1
            frameCount > 0f -> {
                val interval = getLivingIconConfig().topLiveRefreshFrameInterval
                if (frameCount / interval > getLivingIconConfig().minFrameRate) {
                    interval
                } else {
                    (frameCount / getLivingIconConfig().minFrameRate).toInt()
                }
            }
            else -> 1
        }
    }
}
