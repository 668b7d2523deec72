/*
 * Reports from countdown state whether an ongoing-show condition holds. Attach, idle and finish
 * each report true, and start reports false. Each report logs first and skips the callback when
 * none is set.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.LiveShowOngoingCondition;

public final class OngoingConditionListener implements CountdownStateCallback {
    public final LiveShowOngoingCondition condition;

    public OngoingConditionListener(LiveShowOngoingCondition condition) {
        this.condition = condition;
    }

    @Override
    public final void onAttach(ShowGuestCallback callback) {
        // Attaching reports at once, so the condition has a result before any state change.
        reportResult();
    }

    @Override
    public final void onStart() {
        condition.logConditionMatch("false in listener");
        ConditionCallback callback = condition.callback;
        if (callback != null) {
            callback.onResult(false);
        }
    }

    @Override
    public final void onFinish() {
        reportResult();
    }

    @Override
    public final void onIdle() {
        reportResult();
    }

    public final void reportResult() {
        condition.logConditionMatch("true in listener");
        ConditionCallback callback = condition.callback;
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
