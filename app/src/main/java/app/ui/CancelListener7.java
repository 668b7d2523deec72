/*
 * Shared no-op cancel listener: the single INSTANCE ignores every onCancel call it receives.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelListener7 implements DialogInterface.OnCancelListener {
    public static final CancelListener7 INSTANCE = new CancelListener7();

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
