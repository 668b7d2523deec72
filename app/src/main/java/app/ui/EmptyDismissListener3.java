/*
 * Dismiss listener whose callback does nothing; the one shared INSTANCE holds no state, so any
 * dialog can reuse it.
 */
package app.ui;

import android.content.DialogInterface;

public final class EmptyDismissListener3 implements DialogInterface.OnDismissListener {
    public static final EmptyDismissListener3 INSTANCE = new EmptyDismissListener3();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
