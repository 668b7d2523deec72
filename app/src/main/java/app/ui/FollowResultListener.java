/*
 * Callback contract for a follow request: one method for success, one for failure with its
 * exception.
 */
package app.ui;

public interface FollowResultListener {
    void onError(Exception exception);

    void onSuccess();
}
