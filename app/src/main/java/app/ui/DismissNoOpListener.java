package app.ui;

import android.content.DialogInterface;

/**
 * Dismissal needs no action here; the listener does nothing.
 */
public final class DismissNoOpListener implements DialogInterface.OnDismissListener {
    public static final DismissNoOpListener INSTANCE = new DismissNoOpListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
