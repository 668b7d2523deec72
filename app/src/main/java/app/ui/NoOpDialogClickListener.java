/*
 * Dialog click listener shared through one static instance; onClick ignores both the dialog and
 * the button index, so a click triggers no action here.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * DialogInterface.OnClickListener that does nothing.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
