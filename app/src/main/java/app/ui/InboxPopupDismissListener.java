/*
 * Shared dismiss listener that clears InboxPopupReporter.isShowing whenever a dialog it is
 * attached to is dismissed.
 */
package app.ui;

import android.content.DialogInterface;

public final class InboxPopupDismissListener implements
    DialogInterface.OnDismissListener {
    public static final InboxPopupDismissListener INSTANCE = new InboxPopupDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
        InboxPopupReporter.isShowing = false;
    }
}
