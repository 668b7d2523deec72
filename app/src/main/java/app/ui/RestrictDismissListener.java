/*
 * Dialog button listener that only dismisses the dialog it belongs to; it keeps no state, so the
 * single shared INSTANCE can be reused.
 */
package app.ui;

import android.content.DialogInterface;

public final class RestrictDismissListener implements DialogInterface.OnClickListener {
    public static final RestrictDismissListener INSTANCE = new RestrictDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
