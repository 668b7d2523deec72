/*
 * Single shared dialog dismiss listener whose onDismiss does nothing, so attaching it adds no
 * behaviour on dismiss.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener2 implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener2 INSTANCE = new NoOpDismissListener2();

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
