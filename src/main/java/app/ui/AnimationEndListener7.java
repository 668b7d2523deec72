/*
 * Routes the end of a view animation to one of several owners, chosen by an integer kind fixed at
 * construction. Kinds 0 and 1 update a ReportWebPageDialogActivity, kinds 4 and 5 do the same for
 * a ReportWebContainer, and kinds 2 and 3 finish a FinishableActivity. The owner is cast on each
 * callback, so it must match the kind or a ClassCastException follows; start and repeat events do
 * nothing.
 */
package app.ui;

import android.view.animation.Animation;

import com.ss.android.ugc.aweme.compliance.business.report.ReportWebPageDialogActivity;
import com.ss.android.ugc.tiktok.report.ReportWebContainer;

public class AnimationEndListener7 implements Animation.AnimationListener {
    /**
     * Chooses the branch in onAnimationEnd; a value outside 0 to 5 makes the end callback do
     * nothing.
     */
    public final int kind;
    public Object owner;

    public AnimationEndListener7(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onAnimationEnd(Animation animation) {
        switch(this.kind) {
            case 0: {
                // hide animation finished: mark as hidden and close the page
                ReportWebPageDialogActivity activity = (ReportWebPageDialogActivity) owner;
                // Drops the owner's reference to the finished animation before its state is
                // recorded.
                activity.currentAnimation = null;
                activity.animationState = 4;
                // The finish steps run only when the activity is not already finishing, so they
                // run at most once.
                if (!activity.isFinishing()) {
                    ReportWebPageDialogActivity.prepareFinish((ReportWebPageDialogActivity) owner);
                    ViewUtils5.finishReportDialog((ReportWebPageDialogActivity) owner);
                }
                break;
            }
            case 1: {
                ReportWebPageDialogActivity activity = (ReportWebPageDialogActivity) owner;
                activity.currentAnimation = null;
                // Completing the kind 1 animation leaves the activity in state 2 without finishing
                // it.
                activity.animationState = 2;
                break;
            }
            case 2:
                ((FinishableActivity) owner).finish();
                break;
            case 3:
                ((FinishableActivity) owner).finish();
                break;
            case 4: {
                // hide animation finished: mark as hidden and close the container
                ReportWebContainer container = (ReportWebContainer) owner;
                container.currentAnimation = null;
                container.animationState = 4;
                if (!container.isFinishing()) {
                    ReportWebContainer.prepareFinish((ReportWebContainer) owner);
                    ViewUtils5.finishReportContainer((ReportWebContainer) owner);
                }
                break;
            }
            case 5: {
                ReportWebContainer container = (ReportWebContainer) owner;
                container.currentAnimation = null;
                container.animationState = 2;
                break;
            }
        }
        return;
    }

    public final void onAnimationRepeat(Animation animation) {
        return;
    }

    public final void onAnimationStart(Animation animation) {
        return;
    }
}
