/*
 * Handler that stamps comment type 225 and wraps each comment in a ReplyCellItem built with
 * CommentItemBuilder.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;

public final class CommentReplyItemFactory extends BaseCommentListHandler {
    @Override
    public final int getCommentType() {
        return 225;
    }

    @Override
    public final DiffableItem createItem(Comment comment) {
        CommentItemState state = CommentItemBuilder.build(2, comment, false);
        return new ReplyCellItem(comment, state);
    }
}
