package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 评论发布页
 */
data class CommentPublishParams(
    val aweme: Aweme?,
    val comment: Comment?,
    val context: Context?,
    val enterFrom: String?,
    val enterMethod: String?,
    val onResult: ((ForwardBaseSource) -> Unit)? = null,
    var bitmap: Bitmap? = null,
    var postAsStory: Boolean = false,
    // 是否为评论页发布文本评论的发布页面
    val postTextMode: Boolean = true,
)
