/*
 * Closes the shared loading dialog held in ContentPreferenceVM and notifies DialogUtils4 after
 * dismissing it. It clears the static reference whether or not the dialog was showing, so a later
 * call finds nothing to close.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.ContentPreferenceVM;

public final class ContentPreferenceDialogHelper {
    public static void dismissDialog() {
        Dialog dialog = ContentPreferenceVM.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            LoadingDialog3 loadingDialog = ContentPreferenceVM.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                DialogUtils4.onDismissed(loadingDialog);
            }
        }
        ContentPreferenceVM.loadingDialog = null;
    }
}
