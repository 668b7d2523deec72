/*
 * Handles a frequency-control response for the top live bubble. On success it logs the result. If
 * the manager then gives no skip reason, it clears the guide's room, enqueues a TopLivePopupTask
 * and marks the bubble shown; otherwise it logs an avoid event. On failure it only logs.
 */
package app.ui;

import Y.ARunnableS46S0300000_6;

import com.bytedance.poplayer.core.PopupManager;

import webcast.api.room.FrequencyControlData;

public final class FrequencyPopupCallback implements FrequencyControlCallback {

    public final TopLiveBubbleManager owner;
    public final String eventName;
    public final HostActivity activity;
    public final LiveGuidePresenter popupState;

    @Override
    public final void onRequestStart() {
    }

    @Override
    public final void onSuccess(FrequencyControlData data) {
        // Cleared on both success and failure, so the flag is reset whenever a response arrives.
        owner.isFollowGuideRequested = false;

        TopLiveBubbleManager.logRequestResult(eventName, data);

        String reason = owner.getSkipReason(data);
        // An empty reason means nothing blocks the popup; any text is logged as the reason to
        // avoid it.
        if (reason.length() == 0) {
            popupState.room = null;
            // Set before enqueueing, so the manager already counts the popup as registered when
            // the task is created.
            owner.isPopupRegistered = true;
            PopupManager.enqueue(new TopLivePopupTask(activity, popupState, new ARunnableS46S0300000_6(owner, popupState, activity, 9)), true);
            owner.markBubbleShown();
        } else {
            TopLiveBubbleManager.logAvoidEvent(eventName, reason, null);
        }
    }

    @Override
    public final void onFailed() {
        owner.isFollowGuideRequested = false;

        TopLiveBubbleManager.logRequestResult(eventName, null);
    }

    public FrequencyPopupCallback(TopLiveBubbleManager owner, String eventName, HostActivity activity, LiveGuidePresenter popupState) {
        this.owner = owner;
        this.eventName = eventName;
        this.activity = activity;
        this.popupState = popupState;
    }
}
