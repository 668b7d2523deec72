/*
 * Records a "cancel" event on the icon holder's listener when the dialog it is attached to is
 * cancelled, as PhoneClickListener does for the phone sheet.
 */
package app.ui;

import android.content.DialogInterface;

public final class PhoneDialogCancelListener implements DialogInterface.OnCancelListener {
    public final IconHolder presenter;

    public PhoneDialogCancelListener(IconHolder iconHolder) {
        this.presenter = iconHolder;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.presenter.listener.trackEvent("cancel");
    }
}
