/*
 * Shared dialog dismiss listener whose onDismiss does nothing at all.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener4 implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener4 INSTANCE = new NoOpDismissListener4();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
