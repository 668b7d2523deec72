/*
 * Supplies the "Base Info" tab with one comment, which may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment

/**
 * "Base Info" 标签页的数据: 展示一条评论.
 */
data class CommentBaseInfoData(
        val comment: Comment?
) : InfoTabData() {

    override val title: String
        get() = "Base Info"
}
