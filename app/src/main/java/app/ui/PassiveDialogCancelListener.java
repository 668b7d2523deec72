/*
 * Stateless dialog cancel listener shared through INSTANCE; onCancel ignores the dialog and
 * returns without any effect.
 */
package app.ui;

import android.content.DialogInterface;

public final class PassiveDialogCancelListener implements DialogInterface.OnCancelListener {
    public static final PassiveDialogCancelListener INSTANCE = new PassiveDialogCancelListener();

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
