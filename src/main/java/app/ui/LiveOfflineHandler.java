/*
 * Continuation that drops an offline live item from the feed in response to a LiveOfflineEvent
 * and, when the room has ended, may log a sampled deletion event. It returns early while the
 * affected item is current and the pager is scrolling; otherwise it marks the content diff, evicts
 * the item from LiveAwemeCache only when the event asks for removal, and posts a DeleteAwemeEvent
 * using the event's enterFrom. Each path ends the trace section before returning null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.profile.model.User;

public final class LiveOfflineHandler implements Continuation2 {
    public final BaseListFragmentPanel panel;
    public final LiveOfflineEvent event;
    public final int position;

    public LiveOfflineHandler(BaseListFragmentPanel panel, LiveOfflineEvent event, int position) {
        this.panel = panel;
        this.event = event;
        this.position = position;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        BaseListFragmentPanel panel = this.panel;
        LiveOfflineEvent event = this.event;
        int position = this.position;

        TraceLogger.begin("BaseListFragmentPanel@112.onEvent$2L");

        // A non-zero scroll state on the current item ends the call with no deletion and no event.
        if (event.aweme == panel.getCurrentAweme() && panel.pagerStateHolder.getScrollState() != 0) {
            TraceLogger.end("BaseListFragmentPanel@112.onEvent$2L");
            return null;
        }

        ContentDiffTypeKt.markContentDiff(event.aweme, "live_offline");

        if (event.shouldRemove) {
            FeedViewPager feedViewPager = panel.viewPager;
            if (feedViewPager != null && feedViewPager.getAdapter() != null) {
                int count = panel.viewPager.getAdapter().getCount();
                // Same end-relative index as the fallback task: 8 items at position 2 give index
                // 5.
                int currentIndex = count - position;
                int recycleHint = currentIndex - 1;
                LiveAwemeCache.removeAt(recycleHint, event.aweme);
            }
        }

        DeleteAwemeEvent deleteEvent = new DeleteAwemeEvent(event.enterFrom, "FUNCTION_FROM_DEFAULT", "live_offline", event.aweme);
        EventBus2.post(deleteEvent);

        // Analytics only run for a non-null item whose status equals end.
        if (event.aweme != null && StringUtils7.isEqual("end", event.status)) {
            Aweme awemeSource = event.aweme;
            String originalEnterFrom = event.enterFrom;

            ILiveOuterService liveOuterService = ServiceManager.get().getService(ILiveOuterService.class);

            // Reporting proceeds only when the sampler accepts the 0.01 rate for this event name.
            if (liveOuterService.getLiveService().getSampler().shouldSample(0.01, "livesdk_finish_card_delete")) {
                // Room data comes from the item's extension first, then its feed cell struct; if
                // neither yields it the method ends without reporting.
                LiveRoomStruct liveStruct = AwemeExtKt.getNewLiveRoomDataExt(awemeSource);
                if (liveStruct == null) {
                    if (awemeSource.getRoomFeedCellStruct() == null) {
                        TraceLogger.end("BaseListFragmentPanel@112.onEvent$2L");
                        return null;
                    }
                    liveStruct = awemeSource.getRoomFeedCellStruct().getNewLiveRoomData();
                    if (liveStruct == null) {
                        TraceLogger.end("BaseListFragmentPanel@112.onEvent$2L");
                        return null;
                    }
                }

                String direction = "homepage_hot";
                StringUtils7.isEqual(originalEnterFrom, direction);

                User owner = liveStruct.owner;
                // Owner uid defaults to empty when the room has no owner.
                String ownerUid = "";
                if (owner != null) {
                    ownerUid = owner.getUid();
                }

                // The parameters report a click from a live cell with auto_skip as the delete
                // type, plus the request id, anchor uid and room id.
                ParamsBuilder builder = new ParamsBuilder();
                String newEnterKey = "enter_from_merge";
                String newEnterVal = "homepage_follow";
                builder.putSanitized(newEnterKey, newEnterVal);

                String actionKey = "action_type";
                String actionVal = "click";
                builder.putSanitized(actionKey, actionVal);

                String reqKey = "request_id";
                String reqVal = awemeSource.getRequestId();
                builder.putSanitized(reqKey, reqVal);

                String methodKey = "enter_method";
                String methodVal = "live_cell";
                builder.putSanitized(methodKey, methodVal);

                String anchorKey = "delete_anchor_id";
                builder.putSanitized(anchorKey, ownerUid);

                String roomKey = "delete_room_id";
                // The room id goes through appendParam with the value first and key second, unlike
                // the putSanitized calls.
                builder.appendParam(liveStruct.id, roomKey);

                String deleteKey = "delete_type";
                String deleteVal = "auto_skip";
                builder.putSanitized(deleteKey, deleteVal);

                EventTracker43.trackEventAll("livesdk_finish_card_delete", builder.params);
            }
        }

        TraceLogger.end("BaseListFragmentPanel@112.onEvent$2L");
        return null;
    }
}
