/*
 * Translatable bridge for a CommentViewHolderState. Both actions first set the held comment's
 * translate-button style to 3, then forward to the state's CommentTranslator: translate calls
 * translate, and resetTranslate calls clearTranslation.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;

public final class CommentTranslateAdapter implements Translatable {
    public final CommentViewHolderState owner;

    public CommentTranslateAdapter(CommentViewHolderState commentViewHolderState) {
        this.owner = commentViewHolderState;
    }

    @Override
    public final void translate() {
        Comment comment = this.owner.comment;
        // The comment and listState are null-checked separately, so the translator is still called
        // when there is no comment, and the reverse.
        if (comment != null) {
            comment.setTransBtnStyle(3);
        }
        CommentTranslator commentTranslator = this.owner.listState;
        if (commentTranslator != null) {
            commentTranslator.translate();
        }
    }

    @Override
    public final void resetTranslate() {
        Comment comment = this.owner.comment;
        if (comment != null) {
            comment.setTransBtnStyle(3);
        }
        CommentTranslator commentTranslator = this.owner.listState;
        if (commentTranslator != null) {
            commentTranslator.clearTranslation();
        }
    }
}
