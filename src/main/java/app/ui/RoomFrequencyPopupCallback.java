/*
 * Handles a room-based frequency-control response for the top live bubble. Both outcomes clear the
 * manager's pending-request flag and log the result with the skip reason from requestInfo's second
 * element. On success with a room and a true result, it logs an avoid event if the manager gives a
 * dismiss reason. Otherwise it stores the room on the guide and enqueues a TopLivePopupTask.
 * Unlike FrequencyPopupCallback, it does not mark the bubble shown.
 */
package app.ui;

import Y.ARunnableS46S0300000_6;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.poplayer.core.PopupManager;

import kotlin.Pair;

import webcast.api.room.FrequencyControlData;

public final class RoomFrequencyPopupCallback implements FrequencyControlCallback {

    public final TopLiveBubbleManager manager;
    public final String eventName;
    public final Pair<Long, String> requestInfo;
    public final HostActivity activity;
    public final LiveGuidePresenter popupState;

    @Override
    public final void onRequestStart() {
    }

    @Override
    public final void onSuccess(FrequencyControlData data) {
        // Reset first on every outcome.
        manager.isFollowGuideRequested = false;

        String eventName = this.eventName;
        Pair<Long, String> requestInfo = this.requestInfo;
        String skipReason;
        // With a null requestInfo the logged reason is null; a Pair(5L, "limit") logs "limit", and
        // its first element is never read.
        if (requestInfo != null) {
            skipReason = requestInfo.getSecond();
        } else {
            skipReason = null;
        }

        TopLiveBubbleManager.logRequestResultDetail(eventName, data, skipReason);

        Room room = data.room;

        // A response with no room, or with result false, ends silently after the log.
        if (room != null) {
            TopLiveBubbleManager bubbleManager = this.manager;
            HostActivity activity = this.activity;
            LiveGuidePresenter popupState = this.popupState;
            if (data.result) {
                String reason = bubbleManager.getDismissReason();
                // A non-empty dismiss reason vetoes the popup even though data.result is true;
                // both reasons go to the avoid log.
                if (reason.length() != 0) {
                    String skipReason1;
                    if (requestInfo != null) {
                        skipReason1 = requestInfo.getSecond();
                    } else {
                        skipReason1 = null;
                    }

                    TopLiveBubbleManager.logAvoidEvent(eventName, reason, skipReason1);
                    return;
                }

                if (requestInfo != null) {
                    requestInfo.getSecond();
                }

                // The room and isPopupRegistered are both set before the task is queued, so both
                // are in place when the task is created.
                popupState.room = room;
                bubbleManager.isPopupRegistered = true;
                PopupManager.enqueue(new TopLivePopupTask(activity, popupState, new ARunnableS46S0300000_6(bubbleManager, popupState, activity, 9)), true);
            }
        }
    }

    @Override
    public final void onFailed() {
        manager.isFollowGuideRequested = false;

        String eventName = this.eventName;
        Pair<Long, String> requestInfo = this.requestInfo;
        String skipReason;
        if (requestInfo != null) {
            skipReason = requestInfo.getSecond();
        } else {
            skipReason = null;
        }

        TopLiveBubbleManager.logRequestResultDetail(eventName, null, skipReason);
    }

    public RoomFrequencyPopupCallback(TopLiveBubbleManager manager, String eventName, Pair<Long, String> requestInfo, HostActivity activity, LiveGuidePresenter popupState) {
        this.manager = manager;
        this.eventName = eventName;
        this.requestInfo = requestInfo;
        this.activity = activity;
        this.popupState = popupState;
    }
}
