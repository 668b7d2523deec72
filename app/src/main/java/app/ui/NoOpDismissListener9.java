/*
 * Stateless dialog dismiss listener whose callback does nothing, shared through the single
 * INSTANCE.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener9 implements DialogInterface.OnDismissListener {

    public static final NoOpDismissListener9 INSTANCE = new NoOpDismissListener9();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
