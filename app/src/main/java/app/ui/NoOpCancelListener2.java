/*
 * Shared singleton cancel listener for dialogs that need a listener but do nothing when cancelled.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpCancelListener2 implements DialogInterface.OnCancelListener {
    public static final NoOpCancelListener2 INSTANCE = new NoOpCancelListener2();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
