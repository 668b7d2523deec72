/*
 * Shared stateless cancel listener: a dialog cancel only clears StorageCleanState.running and
 * dismisses nothing.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelDismissListener implements DialogInterface.OnCancelListener {
    public static final CancelDismissListener INSTANCE = new CancelDismissListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        StorageCleanState.running = false;
    }
}
