/*
 * Reports one game watch duration event for a previewed live room when it runs as an item
 * consumer. The constructor captures a time, a user id, the preview context and two flags. accept
 * ignores its argument and builds the event only from these captured values.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.SlardarSampleSetting;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.profile.model.User;

public final class GameWatchDurationLogger implements ItemConsumer {
    public final boolean isFirstLoad;
    public final boolean isPaused;
    public final PreviewLiveContextData previewContext;
    public final long startTime;
    public final String userId;

    /**
     * The first argument is used as the end point of the interval; the watch timing's start
     * timestamp is subtracted from it.
     */
    public GameWatchDurationLogger(long j, String str, PreviewLiveContextData previewLiveContextData, boolean z, boolean z2) {
        this.startTime = j;
        this.userId = str;
        this.previewContext = previewLiveContextData;
        this.isPaused = z;
        this.isFirstLoad = z2;
    }

    /**
     * Sends nothing unless the sample setting allows this event name and the context has a room;
     * the trace begin and end still run either way.
     */
    @Override // app.ui.ItemConsumer
    public final void accept(Object obj) {
        TraceLogger.begin("LivePreviewLogUtil@b1cf.logGameWatchDuration$1");
        long j = this.startTime;
        String str = this.userId;
        PreviewLiveContextData previewLiveContextData = this.previewContext;
        boolean z = this.isPaused;
        boolean z2 = this.isFirstLoad;
        if (SlardarSampleSetting.INSTANCE.isReport("livesdk_live_game_watch_duration", 0.0) && previewLiveContextData != null
                && previewLiveContextData.liveRoom != null) {
            // Both flags set means nothing was watched, so the duration is reported as zero
            long duration = z && z2 ? 0L : j - previewLiveContextData.watchTiming.startTimestamp;
            ParamsBuilder builder = new ParamsBuilder();
            builder.putLong(duration, "watch_duration");
            LiveRoomStruct room = previewLiveContextData.liveRoom;
            User owner;
            String uid;
            // With no owner the anchor id is written as null instead of skipping the key.
            if (room != null && (owner = room.owner) != null) {
                uid = owner.getUid();
            } else {
                uid = null;
            }
            builder.putSanitized("anchor_id", uid);
            LiveRoomStruct currentRoom = previewLiveContextData.liveRoom;
            // The room id is boxed so that a missing room can be passed as null.
            builder.putNullableLong(currentRoom != null ? Long.valueOf(currentRoom.id) : null, "room_id");
            builder.putSanitized("user_id", str);
            LiveEventTracker.trackEventAll("livesdk_live_game_watch_duration", builder.params);
        }
        TraceLogger.end("LivePreviewLogUtil@b1cf.logGameWatchDuration$1");
    }
}
