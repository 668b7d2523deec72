/*
 * Base cell data that pairs a comment with a scene string. It passes the comment to its parent and
 * also keeps its own reference, which getComment returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;

public abstract class CommentCellData extends CommentItem3 {
    public final Comment comment;
    public final String scene;

    public CommentCellData(Comment comment, String scene) {
        super(comment);
        this.comment = comment;
        this.scene = scene;
    }

    @Override
    public Comment getComment() {
        return this.comment;
    }

    public String getScene() {
        return this.scene;
    }
}
