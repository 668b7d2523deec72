package app.ui

import com.ss.android.ugc.aweme.data.TypingRecommendationCacheData

// 推荐缓存条目：包含缓存时间与数据
data class InternalTypingRecommendationCacheData(
    val data: TypingRecommendationCacheData, // 缓存数据
    val cachedTimeMs: Long // 缓存时间
)
