/*
 * When the dialog is dismissed, logs a close action for either the original-avatar or the
 * social-avatar dialog, chosen by the fragment's current avatar type. It then clears the
 * fragment's confirmDialog reference.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment;

public final class ProfileEditDismissListener implements DialogInterface.OnDismissListener {
    public final MusProfileEditFragment fragment;

    public final String pageName;

    public ProfileEditDismissListener(MusProfileEditFragment musProfileEditFragment, String str) {
        this.fragment = musProfileEditFragment;
        this.pageName = str;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Type 0 logs the original-avatar event; any other value, such as 1, logs the
        // social-avatar one.
        if (this.fragment.currentSocialAvatarType == 0) {
            String str = this.pageName;
            AnalyticsLogger.logOriginalAvatarDismiss(str, "close");
        } else {
            String str2 = this.pageName;
            AnalyticsLogger.logSocialAvatarDismiss(str2, "close");
        }
        // Cleared after logging, so the fragment no longer holds the dismissed dialog.
        this.fragment.confirmDialog = null;
    }
}
