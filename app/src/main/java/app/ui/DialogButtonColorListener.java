package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

/**
 * When the dialog is shown, paints the positive and negative buttons opaque black.
 */
public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (dialogInterface instanceof AlertDialog) {
            AlertDialog alertDialog = (AlertDialog) dialogInterface;
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        }
    }
}
