package app.ui

import com.ss.android.ugc.aweme.comment.commentpage.ui.CommentDoubleTapToLikeGuideFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import kotlin.jvm.internal.AFwS202S0000000_24

object DoubleTapLikeGuideHelper {

    var guideShown: Boolean = false

    val guideValue = LazyFactory2.createLazy(AFwS202S0000000_24.`get$arr$`(351))

    fun logGuideShow(aweme: Aweme?) {
        if (aweme == null) return
        val builder = ParamsBuilder()
        builder.putSanitized("group_id", aweme.aid ?: "")
        builder.putInt(if (FollowStateChecker.isCurrentUser(aweme.authorUid)) 1 else 0, "is_video_author")
        builder.putObject(FollowStatusHelper2.followStatusOf(aweme.author), "follow_status")
        EventTracker43.trackEventAll("double_tap_like_comment_guide_show", builder.params)
    }

    fun dismissGuide(c: HostActivity?, s: String, aweme: Aweme?) {
        if (c == null) return
        val fm = c.supportFragmentManager
        val f = fm.findFragmentByTag("comment_double_tap_to_like_guide_fragment")
        if (f is CommentDoubleTapToLikeGuideFragment && f != null) {
            if (aweme != null) {
                val builder = ParamsBuilder()
                builder.putSanitized("group_id", aweme.aid ?: "")
                builder.putInt(if (FollowStateChecker.isCurrentUser(aweme.authorUid)) 1 else 0, "is_video_author")
                builder.putObject(FollowStatusHelper2.followStatusOf(aweme.author), "follow_status")
                builder.putSanitized("action_type", s)
                EventTracker43.trackEventAll("double_tap_like_comment_guide_action", builder.params)
            }
            fm.beginTransaction().let { t ->
                t.remove(f)
                t.commit()
            }
        }
    }
}
