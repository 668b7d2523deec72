/*
 * Turns a repost list item into an action type string used by tracking.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct;

public final class RepostTypeHelper {
    /**
     * A normal item gives "repost_with_text" when its uiState content is non-empty and
     * "repost_no_text" otherwise. A reply item gives "reply_to_reply" when its reply-to user id
     * passes isValidUserId and "reply_to_repost" otherwise. Any other type, or null, gives the
     * empty string.
     */
    public static String getRepostActionType(RepostListItem repostListItem) {
        if (repostListItem instanceof RepostNormalItem) {
            String str;
            String str2;
            RepostUiState repostUiState = repostListItem.uiState;
            if (repostUiState != null && (str = repostUiState.content) != null && StringParser.isNotEmpty(str)) {
                return "repost_with_text";
            }
            RepostUiState repostUiState2 = repostListItem.uiState;
            // This is the exact opposite of the check above, so a normal item never reaches the
            // empty result.
            if (repostUiState2 == null || (str2 = repostUiState2.content) == null || !StringParser.isNotEmpty(str2)) {
                return "repost_no_text";
            }
        }
        if (repostListItem instanceof RepostReplyItem) {
            RepostReplyStruct repostReplyStruct = ((RepostReplyItem) repostListItem).replyStruct;
            if (RepostTrackUtils.isValidUserId(repostReplyStruct != null ? repostReplyStruct.getReplyToUserid() : null)) {
                return "reply_to_reply";
            }
            RepostReplyStruct repostReplyStruct2 = ((RepostReplyItem) repostListItem).replyStruct;
            // A null reply struct or null user id lands here, so every reply item gets one of the
            // two reply types.
            if ((repostReplyStruct2 != null ? repostReplyStruct2.getReplyToUserid() : null) == null || !RepostTrackUtils.isValidUserId(repostReplyStruct2.getReplyToUserid())) {
                return "reply_to_repost";
            }
        }
        return "";
    }
}
