/*
 * Pairs feed items, which may include nulls, with their cache timestamp.
 */
package app.ui

data class CachedPlayFeedData(
    val feedItems: List<PlayFeedPowerItem?>, // 信息流条目列表
    val timestamp: Long // 时间戳
)
