/*
 * Closes the dialog on every click without looking at which button was pressed; reuse INSTANCE,
 * since it holds no state.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissOnClickListenerC implements DialogInterface.OnClickListener {
    public static final DismissOnClickListenerC INSTANCE = new DismissOnClickListenerC();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
