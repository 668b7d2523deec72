/*
 * Account listener that dismisses a loading dialog when an account result arrives and then
 * detaches itself. The context is resolved to an activity first, and dismissal happens only while
 * that activity is alive. The result arguments are not read.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.profile.model.User;

public final class DialogAccountResultCallback implements AccountListener {
    public final Context context;
    public final LoadingDialog loadingDialog;

    public DialogAccountResultCallback(Context context, LoadingDialog loadingDialog) {
        this.context = context;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onAccountResult(int i, boolean z, int i2, User user) {
        Activity activity = TuxDialogHelper.findActivity(this.context);
        // Leaves the dialog alone without a live activity, so the dialog is never touched after its
        // window is gone.
        try {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                LoadingDialog loadingDialog = this.loadingDialog;
                // Dismissal is attempted only when the dialog reports itself as showing.
                if (loadingDialog.isShowing()) {
                    try {
                        ViewUtils.dismissSafely(loadingDialog);
                    } catch (IllegalArgumentException e) {
                        ViewUtils.logException(e);
                    }
                }
            }
        } finally {
            // Runs even if the dismissal steps throw, so this listener leaves accountObservable
            // after the first result it receives.
            AccountActionReceiver.clearAll();
            AccountActionReceiver.accountObservable.unregister(this);
        }
    }
}
