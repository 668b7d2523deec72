/*
 * A popup-manager task registered as "global_follow_live_pop" that shows an already built tip
 * popup for one activity at a fixed priority of 1999. When the manager calls onShow, the task
 * links the tip popup's dismissal to the manager's state machine, then runs the supplied show
 * action.
 */
package app.ui;

import Y.ARunnableS96S0200000_30;

@PopupInfoAnnotation0("global_follow_live_pop")
public final class FollowLiveBubblePopup extends PopupTask3 {


    public final HostActivity request;

    public final FollowingTipPopup tipPopup;

    public final int priority;

    public final Runnable showAction;

    public FollowLiveBubblePopup(HostActivity activity, FollowingTipPopup tipPopup, ARunnableS96S0200000_30 showAction) {
        this.request = activity;
        this.tipPopup = tipPopup;
        this.showAction = showAction;
        this.priority = 1999;
    }

    @Override
    public final PopupRequest buildPopupInfo() {
        HostActivity activity = this.request;
        return new PopupRequest(activity, activity, null);
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final void onShow(PopupRequest popupRequest, PopupStateMachine stateMachine) {
        FollowingTipPopup popup = this.tipPopup;
        FollowPopupCallback callback = new FollowPopupCallback(stateMachine);
        // The listener is added before the show action runs, so any dismissal of the tip popup
        // reaches the state machine.
        popup.listeners.add(callback);
        this.showAction.run();
    }
}
