/*
 * Handles a tap on the goal join dialog's button. It puts the button into its loading state and
 * asks the dialog's view model to start a purchase of type 1 from the SUPER_FAN_GOAL source, using
 * the dialog's enterFrom. It then reports the click. GoalJoinCallback2 is the listener that later
 * ends that loading state, so the two work as a pair.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.revenue.level.impl.fansclub.superfans.goal.SuperFansGoalJoinDialog;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanViewModel;

public final class GoalJoinClickListener implements View.OnClickListener {
    public final SuperFansGoalJoinDialog dialog;
    public final boolean discountEnabled;

    public GoalJoinClickListener(SuperFansGoalJoinDialog superFansGoalJoinDialog, boolean z) {
        this.dialog = superFansGoalJoinDialog;
        this.discountEnabled = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoadingIconButton loadingIconButton = this.dialog.goalInfoView;
        if (loadingIconButton != null) {
            loadingIconButton.startLoading();
        }
        SuperFansGoalJoinDialog superFansGoalJoinDialog = this.dialog;
        SuperFanViewModel superFanViewModel = superFansGoalJoinDialog.superFanViewModel;
        if (superFanViewModel != null) {
            superFanViewModel.startPurchase(new PurchaseRequest2(1, SuperFanSource.SUPER_FAN_GOAL, superFansGoalJoinDialog.enterFrom), new GoalJoinCallback2(this.dialog));
        }
        SuperFansGoalJoinDialog superFansGoalJoinDialog2 = this.dialog;
        // The click event is sent whether or not a view model existed to start the purchase, and
        // it includes whether the discount was on.
        FansClubEventReporter.reportGoalPageClick(superFansGoalJoinDialog2.dataChannel, superFansGoalJoinDialog2.enterFrom, this.discountEnabled);
    }
}
