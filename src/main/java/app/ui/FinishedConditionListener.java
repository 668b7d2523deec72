/*
 * Relays countdown state to a finished-show condition. Only onStart acts: it logs the match and
 * reports true to the condition's callback when one is set. Attach, idle and finish are ignored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.LiveShowFinishedCondition;

public final class FinishedConditionListener implements CountdownStateCallback {
    public final LiveShowFinishedCondition condition;

    public FinishedConditionListener(LiveShowFinishedCondition condition) {
        this.condition = condition;
    }

    @Override
    public final void onAttach(ShowGuestCallback callback) {
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onStart() {
        condition.logConditionMatch("in stateListener");
        ConditionCallback callback = condition.callback;
        // With no callback set, the match is only logged.
        if (callback != null) {
            callback.onResult(true);
        }
    }

    @Override
    public final void onFinish() {
    }
}
