/*
 * Reacts only to a successful dismissal by calling updateState(2) on the profile manage dialog.
 * Confirm, cancel, failure and an unsuccessful dismissal do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.usercard.LiveProfileManageDialog;

public final class ProfileManageCallback implements LiveAdminCallback {
    public final LiveProfileManageDialog dialog;

    public ProfileManageCallback(LiveProfileManageDialog liveProfileManageDialog) {
        this.dialog = liveProfileManageDialog;
    }

    @Override
    public final void onConfirmed() {
    }

    @Override
    public final void onDismissed(boolean success) {
        // A false success leaves the dialog's state as it was.
        if (success) {
            dialog.updateState(2);
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFailed() {
    }
}
