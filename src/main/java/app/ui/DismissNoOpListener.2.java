package app.ui;

import android.content.DialogInterface;

/**
 * Shared dismiss listener that does nothing.
 */
public final class DismissNoOpListener implements DialogInterface.OnDismissListener {
    public static final DismissNoOpListener INSTANCE = new DismissNoOpListener();

    public DismissNoOpListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
