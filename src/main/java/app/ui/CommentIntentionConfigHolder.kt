/*
 * Keeps a constant comment intention config and a lazy handle whose value is that same object.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.CommentIntentionControlConfig

object CommentIntentionConfigHolder {
    val commentIntentionConfig: CommentIntentionControlConfig = CommentIntentionControlConfig(
     1,
     3,
     7
    )
    val commentIntentionConfigDeferred: Lazy<CommentIntentionControlConfig> = createDeferred {
        commentIntentionConfig
    }
}
