/*
 * Reads the follow bubble config from settings once, on first access, with DEFAULT_BUBBLE_CONFIG
 * passed as the default.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.FollowTopliveBubbleConfig

object FollowBubbleConfigHolder {
    val DEFAULT_BUBBLE_CONFIG = FollowTopliveBubbleConfig(false, 5000L, false, false)

    val bubbleConfigLazy = lazy { SettingsManager.INSTANCE.getValueSafely(FollowTopliveBubbleConfig::class.java, DEFAULT_BUBBLE_CONFIG) }

    fun getBubbleConfig(): FollowTopliveBubbleConfig = bubbleConfigLazy.value
}
