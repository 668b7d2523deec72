/*
 * Reacts to a purchase started from the goal join dialog. Either outcome ends the loading state on
 * the dialog's goal info button, if that button exists. Success also closes the dialog with code
 * 1.
 */
package app.ui;

import com.bytedance.android.livesdk.revenue.level.impl.fansclub.superfans.goal.SuperFansGoalJoinDialog;

public final class GoalJoinCallback2 implements PurchaseListener {
    public final SuperFansGoalJoinDialog dialog;

    @Override // X.PurchaseListener
    public final void onFailure() {
        LoadingIconButton loadingIconButton = this.dialog.goalInfoView;
        if (loadingIconButton != null) {
            loadingIconButton.stopLoading();
        }
    }

    public GoalJoinCallback2(SuperFansGoalJoinDialog superFansGoalJoinDialog) {
        this.dialog = superFansGoalJoinDialog;
    }

    @Override // X.PurchaseListener
    public final void onSuccess() {
        SuperFansGoalJoinDialog superFansGoalJoinDialog = this.dialog;
        LoadingIconButton loadingIconButton = superFansGoalJoinDialog.goalInfoView;
        if (loadingIconButton != null) {
            loadingIconButton.stopLoading();
        }
        superFansGoalJoinDialog.close(1);
    }
}
