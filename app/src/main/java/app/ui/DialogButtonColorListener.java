package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

/**
 * When the dialog is shown, paints the positive (-1) and negative (-2) buttons opaque black
 * (0xFF000000).
 */
public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (dialogInterface instanceof AlertDialog) {
            AlertDialog alertDialog = (AlertDialog) dialogInterface;
            alertDialog.getButton(-1).setTextColor(Color.BLACK);
            alertDialog.getButton(-2).setTextColor(Color.BLACK);
        }
    }
}
