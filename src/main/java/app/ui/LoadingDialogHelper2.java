/*
 * Shows a music loading progress dialog only while its host activity is usable. createAndShow
 * builds the dialog with a style and a close listener, then hands it to showDialogIfAlive. That
 * method makes the dialog non-cancelable, shows it, and registers it with several trackers and the
 * popup monitor. The dialog is returned even when it was not shown, so callers own it in either
 * case.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;

public final class LoadingDialogHelper2 {

    public static void showDialogIfAlive(Context context, ProgressDialog4 progressDialog4) {
        // Cancelable is turned off before any check, so the returned dialog is non-cancelable even
        // if it never appears.
        progressDialog4.setCancelable(false);
        Activity findActivity = TuxDialogHelper.findActivity(context);
        // The dialog is shown only when an activity can be found from the context, the permission
        // check passes, and the activity is not finishing. Otherwise nothing is shown and nothing
        // is tracked.
        if (findActivity != null && PermissionChecker2.check(findActivity, true) && !findActivity.isFinishing()) {
            // Tracking and monitoring happen only around an actual show, so counts reflect dialogs
            // really displayed.
            SheetTracker.track(progressDialog4, "music_loading_dialog");
            progressDialog4.show();
            DialogUtils4.markShown(progressDialog4);
            PopupMonitorServiceImpl.INSTANCE.getClass();
            PopupMonitorServiceImpl.monitorDialog(progressDialog4);
            DialogTracker.record(progressDialog4);
        }
    }

    public static ProgressDialog4 createAndShow(Context context, DialogStyle2 style, DismissListener dismissListener) {
        ProgressDialog4 progressDialog = new ProgressDialog4(context, style, 0);
        progressDialog.dismissListener = dismissListener;
        showDialogIfAlive(context, progressDialog);
        return progressDialog;
    }
}
