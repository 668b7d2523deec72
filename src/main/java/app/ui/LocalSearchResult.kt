/*
 * Local search outcome for one keyword; the defaults describe a failed, empty result with zero
 * counts and durations.
 */
package app.ui

data class LocalSearchResult(
     val keyword: String = "",
     val resultList: List<LocalSearchItem> = emptyList(),
     val isSuccess: Boolean = false,
     val candidatesCount: Int = 0, // 总候选数量
     val isPreviousFinished: Boolean = false, // 前序关键词是否搜索完成
     val matchingDuration: Float = 0f, // 匹配耗时
     val rankingDuration: Float = 0f, // 排序耗时
)
