/*
 * Pairs a loaded comment list with a timestamp supplied by whoever creates it.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentItemList;

public final class CommentListResult {

    public final CommentItemList commentList;
    public final long timestamp;

    public CommentListResult(CommentItemList commentList, long timestamp) {
        this.commentList = commentList;
        this.timestamp = timestamp;
    }
}
