/*
 * Popup callbacks; BubbleClickLambda calls onPublish and onDismiss after a bubble click.
 */
package app.ui;

public interface BulletinPopupListener {
    void onDismiss();

    void onPublish();

    void onShow();
}
