/*
 * Receives publish results from CommentPublishTask and its upload listener. Image progress arrives
 * keyed by the comment's fake id, with -1 reported after a failed upload.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentImageModel;
import com.ss.android.ugc.aweme.comment.model.CommentResponse;

public interface CommentPublishView extends SearchListenerM {
    void onFakeCommentAdded(Comment comment);

    void onFakeCommentRemoved(Comment comment);

    void onImageUploadProgress(String str, int i);

    void onPublishFailed(Exception exc, Comment comment);

    void onPublishSuccess(Comment comment, CommentResponse commentResponse, CommentImageModel commentImageModel);
}
