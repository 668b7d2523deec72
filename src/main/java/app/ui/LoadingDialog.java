/*
 * Builds a non-cancelable loading dialog with a message, shown only when the context is an
 * Activity that is not destroyed.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.tiktok.lite.R;

public final class LoadingDialog extends AVProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
        this.cancelEnabled = false;
    }

    /**
     * Returns null for null or non-Activity contexts and for destroyed activities; otherwise the
     * returned dialog is already shown, registered and tracked.
     */
    public static LoadingDialog show(Context context, String message) {
        if (context != null && (context instanceof Activity)) {
            Activity activity = TuxDialogHelper.findActivity(context);
            if (!FragmentManagerProvider.isDestroyed(activity)) {
                LoadingDialog loadingDialog = new LoadingDialog(context);
                loadingDialog.setCancelable(false);
                loadingDialog.setIndeterminate(false);
                loadingDialog.setMax(100);
                loadingDialog.show();
                // Registration and monitoring happen right after show(), before the layout and
                // message are applied.
                DialogRegistry.register(loadingDialog);
                PopupMonitorServiceImpl.monitorDialog(loadingDialog);
                DialogTracker.track(loadingDialog);
                loadingDialog.setContentView(R.layout.rv);
                loadingDialog.setMessage(message);
                loadingDialog.init();
                return loadingDialog;
            }
        }
        return null;
    }
}
