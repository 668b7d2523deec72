/*
 * Shared, stateless click listener that dismisses the dialog it is attached to for any button,
 * ignoring which.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener6 implements DialogInterface.OnClickListener {
    public static final DialogDismissListener6 INSTANCE = new DialogDismissListener6();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
