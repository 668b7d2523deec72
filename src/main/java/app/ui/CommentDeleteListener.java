/*
 * Callback for a comment delete result: the exception on failure, or the deleted comment id and
 * its entity on success.
 */
package app.ui;

public interface CommentDeleteListener extends SearchListenerM {

    void onDeleteFailed(Exception exception);

    void onDeleteSuccess(String commentId, CommentEntity comment);
}
