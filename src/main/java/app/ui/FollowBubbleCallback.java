/*
 * Wraps an optional lifecycle listener and mirrors the controller's current tip popup into the
 * shared FollowBubbleConfig.showingPopups set. onShow adds the popup, and onDismiss removes it and
 * clears the controller's popup reference. In each callback the delegate, when present, runs
 * before the shared state changes.
 */
package app.ui;

import java.util.HashSet;

public final class FollowBubbleCallback implements PopupLifecycleListener {


    public final PopupLifecycleListener delegate;

    public final FollowLiveBubbleController controller;

    public FollowBubbleCallback(PopupLifecycleListener delegate, FollowLiveBubbleController controller) {
        this.delegate = delegate;
        this.controller = controller;
    }

    @Override
    public final void onCreate() {
        PopupLifecycleListener listener = delegate;
        if (listener != null) {
            listener.onCreate();
        }
    }

    @Override
    public final void onDismiss() {
        PopupLifecycleListener listener = delegate;
        if (listener != null) {
            listener.onDismiss();
        }
        // The popup is read from the controller at call time, not captured at construction, so
        // this acts on whichever popup the controller holds when dismissal happens.
        FollowingTipPopup tipPopup = controller.popup;
        if (tipPopup != null) {
            HashSet set = FollowBubbleConfig.showingPopups;
            // The set is static and shared, so both add and remove lock on it.
            synchronized (set) {
                set.remove(tipPopup);
            }
        }
        controller.popup = null;
    }

    @Override
    public final void onShow() {
        PopupLifecycleListener listener = delegate;
        if (listener != null) {
            listener.onShow();
        }
        FollowingTipPopup tipPopup = controller.popup;
        if (tipPopup != null) {
            HashSet set = FollowBubbleConfig.showingPopups;
            synchronized (set) {
                set.add(tipPopup);
            }
        }
    }
}
