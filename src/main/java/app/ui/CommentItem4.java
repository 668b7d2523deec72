/*
 * List entry for one comment or reply, holding the comment data and the post it belongs to. The
 * top-level type code gives a COMMENT row and any other code gives a SUB_COMMENT row.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class CommentItem4 extends CommentEntry {
    public final SpaceCommentItem commentItem;
    public final SpacePost post;
    @Override public final SpacePost getPost() { return this.post; }
    @Override public final long getPostId() { return this.commentItem.postId; }
    @Override public final ItemType4 getItemType() {
        return this.commentItem.commentType == CommentType.COMMENT.getValue() ? ItemType4.COMMENT : ItemType4.SUB_COMMENT;
    }
    /**
     * Returns the id of the thread the row belongs to. A top-level comment gives its own id, and a
     * reply or reply-to-reply gives the id in its replyCommentInfo. The result is -1 when that
     * info is null or the type is neither.
     */
    public final long getCommentId() {
        int t = this.commentItem.commentType;
        if (t == CommentType.COMMENT.getValue()) {
            return this.commentItem.commentId;
        }
        if (t == CommentType.REPLY.getValue() || t == CommentType.REPLY_TO_REPLY.getValue()) {
            SpaceCommentItem reply = this.commentItem.replyCommentInfo;
            if (reply != null) return reply.commentId;
        }
        return -1L;
    }
    public CommentItem4(SpaceCommentItem commentItem, SpacePost spacePost) {
        this.commentItem = commentItem;
        this.post = spacePost;
    }
}
