/*
 * When the dialog is dismissed, this listener reports a cancel for the stored position on the
 * service scope from ApiHolder. It skips the report when the assem has set its skip flag.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.profile.business.ur.following.ui.managefollow.ManageFollowBottomAssem;

public final class ManageFollowDismissListener implements DialogInterface.OnDismissListener {
    public final ManageFollowBottomAssem assem;
    public final int position;

    public ManageFollowDismissListener(ManageFollowBottomAssem manageFollowBottomAssem, int i) {
        this.assem = manageFollowBottomAssem;
        this.position = i;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        boolean z;
        ManageFollowBottomAssem manageFollowBottomAssem = this.assem;
        z = manageFollowBottomAssem.skipCancelReport;
        // The flag is cleared before it is checked, so a skip covers one dismiss only and the next
        // dismiss reports again.
        manageFollowBottomAssem.skipCancelReport = false;
        if (z) {
            return;
        }
        CoroutineLauncher6.launch((CoroutineContextHolder) ApiHolder.service.getValue(), null, null, new FollowCancelReportJob(this.position, "cancel", null), 3);
    }
}
