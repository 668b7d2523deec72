/*
 * Shared stateless click listener that dismisses the dialog on any button press and ignores which
 * button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogClickDismissListener implements DialogInterface.OnClickListener {
    public static final DialogClickDismissListener INSTANCE = new DialogClickDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
