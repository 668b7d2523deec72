/*
 * Posts a click analytics event for a live search result when run, combining search session fields
 * from a LiveMessageMarker, the anchor User and a watcher count. run brackets logClick with
 * TraceLogger begin and end calls that use the same label. It swallows throwables that
 * ExceptionFilter marks ignorable and rethrows the rest. The user may be null, and fields read
 * from it then fall back to defaults.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;

public final class LiveShowEventTask implements Runnable {
    public final LiveMessageMarker session;
    public final User user;
    public final int realtimeWatchUser;
    public final Map<String, String> extraParams;

    public LiveShowEventTask(
        LiveMessageMarker session,
        User user,
        int realtimeWatchUser,
        Map<String, String> extraParams
    ) {
        this.session = session;
        this.user = user;
        this.realtimeWatchUser = realtimeWatchUser;
        this.extraParams = extraParams;
    }

    public final void logClick() {
        EventBuilder5 onEvent = new EventBuilder5();
        onEvent.appendParam("search_id", session.searchId);
        onEvent.appendParam("search_keyword", session.keyword);
        onEvent.appendParam("search_type", session.searchType);
        onEvent.appendExtraParam("search_result_id", session.searchResultId);
        // When user is null the ternary yields a null Long, so String.valueOf writes the text
        // "null" rather than leaving the key out; room_id below works the same way.
        onEvent.appendParam("list_item_id", String.valueOf(user != null ? Long.valueOf(UserRoomIdResolver.getRoomIdFromUser(user)) : null));
        onEvent.appendParam("enter_from_merge", "general_search");
        onEvent.appendParam("enter_method", "live_cell");
        onEvent.appendParam("action_type", "click");
        String uid = null;
        if (user != null) {
            uid = user.getUid();
        }
        onEvent.appendParam("anchor_id", uid);
        onEvent.appendParam("room_id", String.valueOf(user != null ? Long.valueOf(UserRoomIdResolver.getRoomIdFromUser(user)) : null));
        onEvent.appendParam("request_id", session.searchId);
        // Follow status stays 0 when there is no user.
        int followStatus = 0;
        if (user != null) {
            followStatus = user.getFollowStatus();
        }
        onEvent.setFollowStatus(followStatus);
        onEvent.appendParam("realtime_watch_user", String.valueOf(realtimeWatchUser));
        Map<String, String> extraMap = this.extraParams;
        // Caller-supplied extras are added after all fixed fields, just before posting.
        if (extraMap != null) {
            onEvent.putAll(extraMap);
        }
        onEvent.post();
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchLiveWithVideoItemViewHolder$Companion@73f7.mobShowOrClick$4");
        try {
            logClick();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchLiveWithVideoItemViewHolder$Companion@73f7.mobShowOrClick$4");
    }
}
