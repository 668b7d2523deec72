package app.ui

import com.ss.android.ugc.aweme.editeffect.search.middleware.trending.EditEffectSearchTrendingItem

/**
 * 正在上热搜块的数据模型.
 */
data class EditEffectSearchTrendingStates(
    val diContainer: DiContainer,
    val trendingItems: List<EditEffectSearchTrendingItem>
)
