/*
 * Decides whether comments for a video or a comment context are gated: the setting value held in
 * threshold must be positive, and the account user service must reject the video author's uid.
 * isSourceGated builds on isAwemeGated and also needs the value to equal 2.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid

object CommentGate2 {
    @JvmField
    val threshold = LazyFactory.create { CommentGateSettings.value() }

    @JvmStatic
    fun isAwemeGated(aweme: Aweme?): Boolean {
        return (threshold.value as Number).toInt() > 0 && aweme != null &&
                !(ServiceLocator31.getAccountUserService() as AccountUserServiceImpl).isUidAllowed(aweme.authorUid)
    }

    @JvmStatic
    fun isSourceGated(source: CommentContextSource?): Boolean {
        if (!isAwemeGated(source.aweme())) return false
        // Only mode 2 gates the source; landscape, blocked sorting or a video without comments opt out.
        if ((threshold.value as Number).toInt() == 2) {
            val model = source?.commonModel
            // With no common model the opt-out checks are skipped and the source stays gated.
            if (model != null) {
                val isLandscape = model.isLandscapeMode
                val blockSort = model.blockSortFeatInFriendsV3
                val aweme = model.aweme
                // A null statistics object makes this comparison false, so only an explicit count
                // of 0 opts out.
                val zeroComments = aweme != null && aweme.statistics?.commentCount == 0L
                if (isLandscape || blockSort || zeroComments) return false
            }
            return true
        }
        return false
    }
}
