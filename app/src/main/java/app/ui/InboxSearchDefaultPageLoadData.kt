/*
 * Carries query and convert costs plus item counts from loading suggested and recent entries.
 */
package app.ui

data class InboxSearchDefaultPageLoadData(
    // 获取建议用户列表耗时
    val suggestedQueryCost: Long,
    val suggestedQueryType: String,
    val suggestedConvertCost: Long,
    val suggestedCount: Int,

    // 获取最近搜索的数据耗时
    val recentQueryCost: Long,
    val recentConvertCost: Long,
    val recentCount: Int,
)
