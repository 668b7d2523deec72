/*
 * Callback for a comment publish result: the parent id, comment id and exception on failure, or
 * free-form arguments on success.
 */
package app.ui;

public interface CommentPublishListener2 extends SearchListenerM {

    void onPublishFailed(String parentId, String commentId, Exception exception);

    void onPublishSuccess(Object... args);
}
