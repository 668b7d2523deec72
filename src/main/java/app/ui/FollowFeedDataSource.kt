package app.ui

import kotlin.jvm.internal.AFwS234S0000000_11

/**
 * 关注流数据源配置
 */
class FollowFeedDataSource(
    minItemCount: AFwS234S0000000_11
) : FunctionFeedConfig(FollowFeedConstants.followFeedRegistry, minItemCount)
