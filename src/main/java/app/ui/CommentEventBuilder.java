/*
 * Builds a comment analytics event by copying facts about the comment, the video and the users
 * into string parameters, all at construction. It records ids, the text and its length, counts, a
 * message type, follow statuses and the commenter's relation to the video author. Message types
 * are memoized per comment id in MessageTypeCache's LRU cache, so a cached cid skips text
 * classification.
 */
package app.ui;

import android.text.TextUtils;
import android.util.LruCache;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;

public class CommentEventBuilder<T extends CommentEventBuilder<T>> extends BaseEventObject<T> {
    public CommentEventBuilder(Comment comment, Aweme aweme, String eventName) {
        super(eventName);
        // Both aweme and comment must be non-null because they are dereferenced immediately.
        setAid(aweme.getAid());
        putParam("comment_id", comment.getCid());
        putParam("text", comment.getText());
        String text = comment.getText();
        String relation = "";
        // Length counts UTF-16 chars and treats null text as empty; for example, "hi" gives "2".
        putParam("text_length", String.valueOf((text == null ? "" : text).length()));
        putParam("user_id", ServiceManager.get().getService(IUserService.class).getCurrentUserID());
        putParam("author_id", AwemeExtKt.getAuthorUid(aweme));
        User user = comment.getUser();
        String commentAuthorId;
        // A missing user or uid becomes empty text, so the key is always present.
        if (user == null || (commentAuthorId = user.getUid()) == null) {
            commentAuthorId = "";
        }
        putParam("comment_author_id", commentAuthorId);
        String cid = comment.getCid();
        // A null cid maps to empty text, so every comment without an id shares one cache entry.
        if (cid == null) {
            cid = "";
        }
        LazyHolder cacheHolder = MessageTypeCache.cacheHolder;
        MessageType messageType = (MessageType) ((LruCache) cacheHolder.getValue()).get(cid);
        if (messageType == null) {
            int classifyText = TextViewUtils5.classifyText(comment.getText());
            // Classifier result 1 maps to EMOJI, 2 maps to TEXT_EMOJI and anything else maps to
            // TEXT; for example, 0 gives TEXT.
            messageType = 1 != classifyText ? 2 != classifyText ? MessageType.TEXT : MessageType.TEXT_EMOJI : MessageType.EMOJI;
            ((LruCache) cacheHolder.getValue()).put(cid, messageType);
        }
        putParam("message_type", messageType.getValue());
        User author = aweme.getAuthor();
        String followStatus;
        // The video author's follow status is written as decimal text, or as empty text when there
        // is no author.
        if (author == null || (followStatus = Integer.valueOf(author.getFollowStatus()).toString()) == null) {
            followStatus = "";
        }
        putParam("follow_status", followStatus);
        User commentUser = comment.getUser();
        String followStatusToUser;
        // The commenter's follow status is written the same way, or as empty text when the comment
        // has no user.
        if (commentUser == null || (followStatusToUser = Integer.valueOf(commentUser.getFollowStatus()).toString()) == null) {
            followStatusToUser = "";
        }
        putParam("follow_status_to_user", followStatusToUser);
        putParam("comment_like_cnt", String.valueOf(comment.getDiggCount()));
        putParam("comment_dislike_cnt", String.valueOf(comment.getBuryCount()));
        putParam("comment_reply_cnt", String.valueOf(comment.getReplyCount()));
        // Precedence: a commenter with the video author's uid is creator, else follow status 2 is
        // friends and 1 is following, otherwise the value is empty text. This step requires
        // comment.getUser() to be non-null.
        if (TextUtils.equals(AwemeExtKt.getAuthorUid(aweme), comment.getUser().getUid())) {
            relation = "creator";
        } else if (comment.getUser().getFollowStatus() == 2) {
            relation = "friends";
        } else if (comment.getUser().getFollowStatus() == 1) {
            relation = "following";
        }
        putParam("relation", relation);
    }
}
