package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Article 模式下的 ActionNavBar 信息类
 */
data class ArticleTitleBarInfo(
    val aweme: Aweme,
    val url: String,
    val anchorId: String,
    val onOpenInBrowser: () -> Unit
)
