/*
 * Logs one live-draw event for a feed item that carries a live room, when invoked as a Callable.
 * The constructor takes, in order, the item, a request id, an enter-from-merge value, a to-group
 * id and a draw flag. call resolves the room, fills a parameter builder with fixed and captured
 * values, and tracks the event; it returns null in every case.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.concurrent.Callable;

public final class LiveCardScrollLogger implements Callable {
    public final Aweme aweme;
    public final String enterFromMerge;
    public final boolean isDraw;
    public final String requestId;
    public final String toGroupId;

    public LiveCardScrollLogger(Aweme aweme, String str, String str2, String str3, boolean z) {
        this.aweme = aweme;
        this.requestId = str;
        this.isDraw = z;
        this.enterFromMerge = str2;
        this.toGroupId = str3;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Aweme aweme = this.aweme;
        String str = this.requestId;
        boolean z = this.isDraw;
        String str2 = this.enterFromMerge;
        String str3 = this.toGroupId;
        TraceLogger.begin("BaseFeedListMobUtils@8111.mobLiveCardScrollEvent$1L");
        // The room comes from the item's extension data first and from its room feed cell second;
        // with neither present no event is sent.
        LiveRoomStruct newLiveRoomDataExt = AwemeExtKt.getNewLiveRoomDataExt(aweme) != null ? AwemeExtKt.getNewLiveRoomDataExt(aweme) : aweme.getRoomFeedCellStruct() == null ? null : aweme.getRoomFeedCellStruct().getNewLiveRoomData();
        if (newLiveRoomDataExt != null) {
            // These defaults are sent when the room has no owner: an empty anchor id and a follow
            // status of -1.
            String uid = "";
            int i = -1;
            if (newLiveRoomDataExt.owner != null) {
                uid = newLiveRoomDataExt.owner.getUid();
                i = newLiveRoomDataExt.owner.getFollowStatus();
            }
            // The item's own request id takes precedence, so the constructor value is used only
            // when the item has none.
            String requestId = aweme.getRequestId() != null ? aweme.getRequestId() : str;
            ParamsBuilder builder = new ParamsBuilder();
            builder.putSanitized("anchor_id", uid);
            builder.putLong(newLiveRoomDataExt.id, "room_id");
            // The draw flag is encoded as 2 when set and 1 when not.
            builder.putInt(z ? 2 : 1, "draw_action");
            builder.putSanitized("enter_from_merge", str2);
            builder.putSanitized("enter_method", "live_cell");
            builder.putSanitized("action_type", "click");
            builder.putSanitized("request_id", requestId);
            builder.putSanitized("to_group_id", str3);
            builder.putInt(0, "is_inner");
            builder.putInt(i, "follow_status");
            // The room's multi-stream parameters are added after every fixed key has been written.
            builder.putAllMap(newLiveRoomDataExt.getMultiStreamLogParams());
            LiveEventTracker.trackEventAll("livesdk_live_draw", builder.params);
        }
        TraceLogger.end("BaseFeedListMobUtils@8111.mobLiveCardScrollEvent$1L");
        return null;
    }
}
