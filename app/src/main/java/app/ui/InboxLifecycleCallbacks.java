/*
 * Two callbacks for when the inbox is shown or hidden.
 */
package app.ui;

public interface InboxLifecycleCallbacks {
    void onHide();

    void onShow();
}
