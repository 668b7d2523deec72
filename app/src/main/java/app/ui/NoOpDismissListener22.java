/*
 * Shared dialog dismiss listener whose onDismiss ignores the dismissal and does nothing.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener22 implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener22 INSTANCE = new NoOpDismissListener22();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
