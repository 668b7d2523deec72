/*
 * When attached to a LoadingDialog3, makes it dismissible by back press and by touches outside it
 * as soon as it is shown.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelableOnShowListener implements DialogInterface.OnShowListener {
    public final LoadingDialog3 $dialog;

    public CancelableOnShowListener(LoadingDialog3 loadingDialog) {
        this.$dialog = loadingDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.$dialog.setCancelable(true);
        this.$dialog.setCanceledOnTouchOutside(true);
    }
}
