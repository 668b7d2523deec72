/*
 * Shared Android dialog dismiss listener whose onDismiss has an empty body and keeps no state.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener8 implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener8 INSTANCE = new NoOpDismissListener8();

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
