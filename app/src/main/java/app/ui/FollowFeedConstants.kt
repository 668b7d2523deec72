package app.ui

import kotlin.jvm.internal.AFwS234S0000000_11

/**
 * 关注流常量
 */
object FollowFeedConstants {
    @JvmField
    val followFeedRegistry: AFwS234S0000000_11 = AFwS234S0000000_11.`get$arr$`(804)
}
