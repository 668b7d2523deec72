/*
 * Forwards the dialog's show event to the holder's onShowListener and passes the holder rather
 * than the platform dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogOnShowDelegate implements DialogInterface.OnShowListener {

    public final DialogHolder5<DialogBuilderBase<Object, ?>> dialog;

    public DialogOnShowDelegate(DialogHolder5<DialogBuilderBase<Object, ?>> dialogRef) {
        this.dialog = dialogRef;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DialogHolder5 currentDialog = this.dialog;
        // There is no null check here because DialogHolder5 installs this delegate only when
        // onShowListener is non-null.
        currentDialog.onShowListener.onShow(currentDialog);
    }
}
