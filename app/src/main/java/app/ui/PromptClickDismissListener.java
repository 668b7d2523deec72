/*
 * Shared stateless click listener that dismisses the dialog on any button press and ignores which
 * button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class PromptClickDismissListener implements DialogInterface.OnClickListener {
    public static final PromptClickDismissListener INSTANCE = new PromptClickDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
