package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 混排API返回数据
 */
data class GameFeedMixApiResponse(
    /** 是否有更多数据 */
    val hasMore: Boolean,
    /** 混排列表 */
    val awemeList: List<Aweme>,
)
