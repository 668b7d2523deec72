/*
 * Dismisses the dialog on any button click and ignores the button index; it holds no state, so the
 * one shared INSTANCE serves every dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissOnClickListenerB implements DialogInterface.OnClickListener {
    public static final DismissOnClickListenerB INSTANCE = new DismissOnClickListenerB();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
