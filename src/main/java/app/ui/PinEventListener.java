/*
 * Receives pin lifecycle events, each with the comment settings: cancel, confirm, hide, preview,
 * remove, review failure, start, and session end with an extra payload.
 */
package app.ui;

public interface PinEventListener {
    public void onPinCancelled(CommentSettings2 settings);

    public void onPinConfirmed(CommentSettings2 settings);

    public void onPinHidden(CommentSettings2 settings);

    public void onPinPreview(CommentSettings2 settings);

    public void onPinRemoved(CommentSettings2 settings);

    public void onPinReviewFailed(CommentSettings2 settings);

    public void onPinSessionEnd(CommentSettings2 settings, Object payload);

    public void onPinStarted(CommentSettings2 settings);
}
