package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 快评信息缓存
 */
data class QuickCommentInfoCache(
    val aweme: Aweme?,
    val triggerMethod: QuickCommentTrigger
)
