/*
 * Holds a total count and two lists of update times, defaulting to zero and empty.
 */
package app.ui

data class CountInfo(
    val totalCount: Int = 0, // 总数量
    val unreadLastUpdateTimeList: List<Long> = emptyList(), // 未读列表最近更新时间列表
    val validUnreadLastUpdateTimeList: List<Long> = emptyList() // 有效未读列表最近更新时间列表
)
