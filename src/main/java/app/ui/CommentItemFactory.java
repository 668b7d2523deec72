/*
 * Handler for top-level comments that stamps comment type 1 and wraps each comment in a
 * CommentCellItem built with CommentItemBuilder.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;

public final class CommentItemFactory extends BaseCommentListHandler {
    @Override
    public final int getCommentType() {
        return 1;
    }

    @Override
    public final DiffableItem createItem(Comment comment) {
        CommentItemState state = CommentItemBuilder.build(2, comment, false);
        return new CommentCellItem(comment, state);
    }
}
