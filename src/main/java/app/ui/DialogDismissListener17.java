/*
 * Shared dismiss listener that clears MinisDebugFlags.currentDialog, so a dismissed dialog is no
 * longer recorded as the current one.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener17 implements DialogInterface.OnDismissListener {

    public static final DialogDismissListener17 INSTANCE = new DialogDismissListener17();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MinisDebugFlags.currentDialog = null;
        int i = LogConfig.level;
    }
}
