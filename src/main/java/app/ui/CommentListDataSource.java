/*
 * Operator whose one suspending call turns a comment list request into a CommentItemList.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentItemList;

public interface CommentListDataSource extends Operator {
    Object fetchCommentList(CommentListRequest request, Continuation<? super CommentItemList> continuation);
}
