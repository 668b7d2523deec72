/*
 * Gates comment media on a once-read setting mode and on upvote state, and rejects at the first
 * failed check.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme

object CommentPermissionChecker {
    private val modeLazy by lazy {
        SettingsManager.getInstance().setting("enable_new_upvote_config", 0)
    }

    /**
     * The setting must equal 1, but the user upvote check runs again on each read.
     */
    val isModeOneEnabled: Boolean
        @JvmStatic
        get() = modeLazy == 1 && !UpvoteServiceProxy.instance.isUpvoteEnabledForUser

    @JvmStatic
    fun canShowCommentMedia(comment: Comment?, aweme: Aweme?, forceHide: Boolean): Boolean {
        if (!isModeOneEnabled) {
            return false
        }
        if (comment == null) {
            return false
        }
        if (forceHide) {
            return false
        }
        // A null aweme skips this upvote check.
        if (aweme != null) {
            if (!UpvoteServiceProxy.instance.isAwemeUpvoted(aweme)) {
                return false
            }
        }
        // Media type 5 also needs createdSourceLazy to equal 1.
        if (comment.commentMediaType == 5) {
            return CommentMediaFlag.createdSourceLazy.value == 1
        }
        return true
    }
}
