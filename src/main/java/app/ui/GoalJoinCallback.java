/*
 * Feeds a sub-goal response into a join dialog. When data arrives while the dialog fragment is
 * added, it updates the contributors and goal info, marks the goal as loaded and refreshes panel
 * visibility. Exceptions are reported instead of thrown. On failure it shows the dialog's error
 * layout.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.gift.model.LiveStreamGoal;
import com.bytedance.android.livesdk.gift.model.LiveStreamGoalContributor;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.superfans.goal.SuperFansGoalJoinDialog;

import java.util.List;

import webcast.api.sub.GetSubGoalResponse;

public final class GoalJoinCallback implements SubGoalCallback {
    public final SuperFansGoalJoinDialog dialog;

    public GoalJoinCallback(SuperFansGoalJoinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSubGoalData(GetSubGoalResponse.Data data) {
        Fragment fragment = dialog;
        // Calling getClass throws a NullPointerException if the dialog is null, before anything
        // else runs.
        fragment.getClass();
        // Data that arrives after the fragment is detached is dropped, so views are never updated
        // without an attached fragment.
        if (!fragment.isAdded()) {
            return;
        }
        try {
            SuperFansGoalJoinDialog fragment2 = dialog;
            LiveStreamGoal goal = null;
            List<LiveStreamGoalContributor> contributors;
            Integer integer;
            // Contributors and their count both come from data.ongoingGoal: null data or no
            // ongoing goal gives null for both.
            countLookup: {
                if(data != null && data.ongoingGoal != null) {
                    contributors = data.ongoingGoal.contributors;
                } else {
                    contributors = null;
                    if(data == null) {
                        integer = null;
                        break countLookup;
                    }
                }
                LiveStreamGoal ongoingGoal = data.ongoingGoal;
                if(ongoingGoal != null) {
                    integer = ongoingGoal.contributorsLength;
                } else {
                    integer = null;
                }
            }
            fragment2.updateContributors(integer, contributors);
            // Goal info is bound with a null goal when data is null.
            SuperFansGoalJoinDialog.bindGoalInfo(dialog.getView(), (data == null) ? goal: data.ongoingGoal);
            // goalLoaded is set before refreshPanelVisibility, which can then take the loaded goal
            // into account.
            fragment2.goalLoaded = true;
            fragment2.refreshPanelVisibility();
        } catch (Exception e) {
            // Any failure while updating is reported with a fixed message rather than propagated
            // to the caller.
            ErrorReporter18.report("super fans goal join dialog exception", e);
        }
    }

    @Override
    public final void onFailure() {
        FrameLayout frameLayout = dialog.errorLayout;
        if (frameLayout != null) {
            // 0 is View.VISIBLE, so a failed load reveals the error layout if the dialog has one.
            ViewUtils5.setVisibility(0, frameLayout);
        }
    }
}
