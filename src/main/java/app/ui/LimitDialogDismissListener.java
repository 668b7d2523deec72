/*
 * Clears GiftCountdownManager.limitDialog when a dialog using this shared listener is dismissed,
 * so the static field drops its reference.
 */
package app.ui;

import android.content.DialogInterface;

public final class LimitDialogDismissListener implements DialogInterface.OnDismissListener {
    public static final LimitDialogDismissListener INSTANCE = new LimitDialogDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        GiftCountdownManager.limitDialog = null;
    }
}
