/*
 * Shows and hides a loading dialog stored on a GsmaActionListener, creating it lazily from the
 * listener's activity. Showing it also configures the dialog and attaches a cancel callback that
 * stops the GSMAService job.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.tiktok.lite.R;

public final class DialogHelper5 {
    public static void dismissLoading(GsmaActionListener gsmaActionListener) {
        // If the dialog was never created, dismissing does nothing.
        LoadingDialog3 loadingDialog = gsmaActionListener.getLoadingDialog();
        if (loadingDialog != null) {
            DialogUtils2.dismissDialog(loadingDialog);
        }
    }

    public static void showLoading(GsmaActionListener gsmaActionListener) {
        // Creating the dialog needs an activity. With none, no dialog exists and the rest of the
        // method does nothing.
        if (gsmaActionListener.getLoadingDialog() == null) {
            HostActivity activity = gsmaActionListener.getActivity();
            if (activity != null) {
                gsmaActionListener.setLoadingDialog(new LoadingDialog3(activity));
            }
        }
        Dialog dialog = gsmaActionListener.getLoadingDialog();
        // An already visible dialog returns early, so it is neither reconfigured nor shown twice.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        LoadingDialog3 loadingDialog3 = gsmaActionListener.getLoadingDialog();
        if (loadingDialog3 != null) {
            // The back key cancels the dialog but outside touches do not. Cancelling runs
            // GsmaCancelListener.
            loadingDialog3.setCancelableOnBack(true);
            loadingDialog3.setCloseOnTouchOutside(false);
            loadingDialog3.setMessage(R.string.km5);
            loadingDialog3.actionCallback = new GsmaCancelListener();
            DialogUtils2.showDialog(loadingDialog3);
        }
    }
}
