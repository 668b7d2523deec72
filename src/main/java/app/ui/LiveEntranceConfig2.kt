/*
 * Holds one shared animation-curve config built from two false flags, also exposed through a lazy
 * wrapper.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.LiveEntranceAnimCurveConfig

/**
 * 直播呼吸灯动画配置
 */
object LiveEntranceConfig {

    val liveConfig = LiveEntranceAnimCurveConfig(false, false)
    val liveConfigLazy: Lazy<LiveEntranceAnimCurveConfig> = lazy { liveConfig }
}
