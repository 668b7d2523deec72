/*
 * Holds a quick-input icon group config built from three zero arguments and a lazy handle that
 * yields that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.experiment.CommentQuickInputIconGroupConfig

object CommentQuickInputIconGroupHolder {
    val commentQuickInputIconGroupConfig: CommentQuickInputIconGroupConfig = CommentQuickInputIconGroupConfig(
            0
            , 0
            , 0
    )
    val commentQuickInputIconGroupConfigDeferred: Lazy<CommentQuickInputIconGroupConfig> = createDeferred {
        commentQuickInputIconGroupConfig
    }
}
