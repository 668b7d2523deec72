/*
 * Tracks how long the viewer watches one ability during a multi-guest session and reports each
 * finished span as an analytics event. Callers set two flags, isRunning and isWatchingMultiGuest,
 * and each change runs updateLog. updateLog stamps startTime when both flags are true, and stamps
 * endTime when either is false after a start. Once a complete span exists, it reports the span and
 * resets both times to zero.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.concurrent.ConcurrentHashMap;

public final class PlayRecordV2 {
    public long endTime;
    public volatile boolean isRunning;
    public volatile boolean isWatchingMultiGuest;
    public long startTime;
    public final String ability;
    public final Room room;

    public PlayRecordV2(Room room, String str) {
        this.ability = str;
        this.room = room;
    }

    public final void setWatchingMultiGuest(boolean z) {
        LinkMicALogger.iWithDefaults(12, PlayKeyUtils.buildPlayKey(47, "PlayRecordV2"), "setIsWatchingMultiGuest, ability=" + this.ability + ", isWatchingMultiGuest=" + z, null, null);
        this.isWatchingMultiGuest = z;
        // Recomputes timing at once, so toggling the watching flag opens or closes a span.
        updateLog();
    }

    public final void updateLog() {
        ConcurrentHashMap concurrentHashMap;
        LinkMicALogger.iWithDefaults(12, PlayKeyUtils.buildPlayKey(57, "PlayRecordV2"), "updateLog, ability=" + this.ability + ", isRunning=" + this.isRunning + ", isWatchingMultiGuest=" + this.isWatchingMultiGuest + ", startTime=" + this.startTime + ", endTime=" + this.endTime, null, null);
        // Both flags true resets startTime to now, even if a span was already open, which drops
        // the earlier start.
        if (this.isRunning && this.isWatchingMultiGuest) {
            this.startTime = Clock.now();
            LinkMicALogger.iWithDefaults(12, PlayKeyUtils.buildPlayKey(60, "PlayRecordV2"), "updateTime, ability=" + this.ability + ", startTime=" + this.startTime, null, null);
        } else if ((!this.isRunning || !this.isWatchingMultiGuest) && this.startTime > 0) {
            this.endTime = Clock.now();
            LinkMicALogger.iWithDefaults(12, PlayKeyUtils.buildPlayKey(63, "PlayRecordV2"), "updateTime, ability=" + this.ability + ", endTime=" + this.endTime, null, null);
        }
        if (this.startTime > 0) {
            long j = this.endTime;
            // No report without an end at or after the start. E.g. right after a fresh start,
            // endTime is 0, so the method returns and keeps startTime.
            if (j <= 0 || j < this.startTime) {
                return;
            }
            Room room = this.room;
            // Falls back to the globally published room when none was given; if neither exists,
            // the ids become the string "null".
            if (room == null) {
                room = (Room) DataChannelGlobal.instance.getData(RoomSetting.class);
            }
            concurrentHashMap = new ConcurrentHashMap();
            concurrentHashMap.put("room_id", String.valueOf(room != null ? Long.valueOf(room.getId()) : null));
            concurrentHashMap.put("anchor_id", String.valueOf(room != null ? Long.valueOf(room.getOwnerUserId()) : null));
            concurrentHashMap.put("uid", String.valueOf(UserService.getInstance().user().getCurrentUserId()));
            concurrentHashMap.put("type", this.ability);
            concurrentHashMap.put("start_ts", String.valueOf(this.startTime));
            concurrentHashMap.put("end_ts", String.valueOf(this.endTime));
            // Duration is the difference of the two stamps, e.g. start 1000 and end 4500 give
            // 3500.
            concurrentHashMap.put("duration", String.valueOf(this.endTime - this.startTime));
            LinkMicALogger.iWithDefaults(12, PlayKeyUtils.buildPlayKey(81, "PlayRecordV2"), "report, ability=" + this.ability + ", start_ts=" + this.startTime + ", end_ts=" + this.endTime + ", duration=" + (this.endTime - this.startTime), null, null);
            LiveEventBuilder builderWithSpecificVersionDisabled = LiveEventFactory.createEvent("livesdk_multi_audience_watch_play_duration");
            builderWithSpecificVersionDisabled.putAllParams(concurrentHashMap);
            builderWithSpecificVersionDisabled.reportEvent();
            LinkMicALogger.iWithDefaults(12, PlayKeyUtils.buildPlayKey(86, "PlayRecordV2"), "resetTimeMs, ability=" + this.ability, null, null);
            // Both times are cleared after reporting, so a span is reported once and the next
            // report needs a fresh start.
            this.endTime = 0L;
            this.startTime = 0L;
        }
    }
}
