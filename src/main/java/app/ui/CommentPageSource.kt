/*
 * Carries optional comment-list parameters, an Aweme and display values as a DataSource2.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class CommentPageSource(
    val videoCommentPageParam: CommentListParams? = null,
    val securityGuide: Int = 0,
    val aweme: Aweme? = null,
    val commentBgHeight: Int = 0
) : DataSource2
