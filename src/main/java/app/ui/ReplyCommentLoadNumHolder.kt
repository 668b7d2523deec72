/*
 * Keeps a constant reply-comment load config built from two integers and a lazy handle that
 * returns that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.ReplyCommentLoadNumConfig

object ReplyCommentLoadNumHolder {
    val replyCommentLoadNumConfig: ReplyCommentLoadNumConfig = ReplyCommentLoadNumConfig(
    3,
    5
    )
    val replyCommentLoadNumConfigDeferred: Lazy<ReplyCommentLoadNumConfig> = createDeferred {
        replyCommentLoadNumConfig
    }
}
