/*
 * Fans one PopupWindow dismiss out to every listener that was collected in the presenter's
 * dismissListeners list, in the order they were added.
 */
package app.ui;

import android.widget.PopupWindow;

public final class BubbleDismissDispatcher implements PopupWindow.OnDismissListener {

    public BubbleDismissDispatcher(NotificationCountPresenter popup) {
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
        // The list is walked with an ArrayList iterator, so a listener that adds to or removes
        // from dismissListeners during this loop causes a ConcurrentModificationException.
        for (PopupWindow.OnDismissListener it : popup.dismissListeners) {
            it.onDismiss();
        }
    }

    public final NotificationCountPresenter popup;
}
