/*
 * Turns repost state into tracking source labels. resolveSource works from the top-comment flag
 * and the item's repost source. getReplyToRepostSource works from whether a reply exists, whether
 * the repost has visible text and whether the reply's target user id is usable.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.RepostItemSource
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct

object RepostTrackUtils {

    @JvmStatic
    fun resolveSource(item: UpvoteStruct?, isTopComment: Boolean): String {
        return if (isTopComment) {
            "comment"
        } else {
            // A null item, an ITEM source or any unknown source value gives "video"; only a
            // COMMENT source gives "video_comment".
            if (item?.repostItemSource == RepostItemSource.ITEM.value) {
                "video"
            } else {
                if (item?.repostItemSource == RepostItemSource.COMMENT.value) {
                    "video_comment"
                } else {
                    "video"
                }
            }
        }
    }

    @JvmStatic
    fun getReplyToRepostSource(replyActionItem: RepostReplyStruct?, repost: UpvoteStruct?): String {
        return when {
            replyActionItem == null && UpvoteStructUtils.hasVisibleText(repost) -> "repost_with_text"
            replyActionItem == null && !UpvoteStructUtils.hasVisibleText(repost) -> "repost_no_text"
            // Once a reply exists, a null, blank or "0" target user id counts as a reply to the
            // repost itself, and any other id counts as a reply to a reply.
            !replyActionItem?.replyToUserid.isReplyToUserValid() -> "reply_to_repost"
            replyActionItem?.replyToUserid.isReplyToUserValid() -> "reply_to_reply"
            else -> ""
        }
    }

    @JvmStatic
    fun String?.isReplyToUserValid() = !this.isNullOrBlank() && this != "0"

}
