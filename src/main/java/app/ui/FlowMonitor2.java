/*
 * Holds the timing state of one monitored flow and turns it into a single flick report event.
 * Timestamps are written from outside: startTime must be set before recordEvent stores anything.
 * reportFlick does nothing until the start, first frame and background-loaded times are all
 * positive. Subclasses supply the threshold and business name, add durations by overriding
 * fillDurations, and choose a reason in computeFlickReason.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public abstract class FlowMonitor2 {
    public long bgLoadedTime;
    public final String bizName;
    /**
     * First recorded time per event name, such as sei, room_enter or bg_res_ready.
     */
    public final ConcurrentHashMap<String, Long> eventTimes;
    /**
     * Merged into the report last, so their keys overwrite computed ones.
     */
    public final ConcurrentHashMap<String, String> extraParams;
    public long firstFrameTime;
    public final long flickThreshold;
    public String flickReason;
    public boolean isFlick;
    public final boolean isInRoom;
    public boolean isPending;
    public boolean isReported;
    public long startTime;
    public final String anchorId;
    public final String roomId;

    public FlowMonitor2(long flickThreshold, String roomId, String anchorId, String bizName) {
        this.roomId = roomId;
        this.anchorId = anchorId;
        this.isInRoom = true;
        this.bizName = bizName;
        this.flickThreshold = flickThreshold;
        this.eventTimes = new ConcurrentHashMap<>();
        this.extraParams = new ConcurrentHashMap<>();
        this.flickReason = "";
    }

    public void fillDurations(Map<String, String> map) {
        Long sei = this.eventTimes.get("sei");
        long seiTime = sei != null ? sei.longValue() : 0L;
        Long roomEnter = this.eventTimes.get("room_enter");
        long roomEnterTime = roomEnter != null ? roomEnter.longValue() : 0L;
        // An absent or zero event time reports -1; otherwise it reports the gap from start,
        // clamped at zero, so start 1000 and sei 1300 give 300.
        map.put("sei_receive_duration", seiTime > 0 ? String.valueOf(seiTime - this.startTime >= 0 ? seiTime - this.startTime : 0L) : "-1");
        map.put("room_enter_duration", roomEnterTime > 0 ? String.valueOf(roomEnterTime - this.startTime >= 0 ? roomEnterTime - this.startTime : 0L) : "-1");
    }

    public final void reportFlick() {
        // isReported is set before the report is built, so later calls return here.
        if (this.isReported || this.startTime <= 0 || this.firstFrameTime <= 0 || this.bgLoadedTime <= 0) {
            return;
        }
        this.isReported = true;
        long loadedTime = this.bgLoadedTime;
        long frameTime = this.firstFrameTime;
        // A flick happens when loading finishes too long after the first video frame
        this.isFlick = (loadedTime - frameTime >= 0 ? loadedTime - frameTime : 0L) > this.flickThreshold;
        String flickReason = computeFlickReason(this.isFlick);
        this.flickReason = flickReason;
        Map params = MapUtilsKt.mutableMapOf(new Pair("room_id", this.roomId), new Pair("anchor_id", this.anchorId), new Pair("is_in_room", this.isInRoom ? "1" : "0"), new Pair("biz_name", this.bizName), new Pair("is_flick", this.isFlick ? "1" : "0"), new Pair("first_frame_duration", String.valueOf(this.firstFrameTime - this.startTime >= 0 ? this.firstFrameTime - this.startTime : 0L)));
        fillDurations(params);
        // A flick with an empty reason sends no flick_reason key.
        if (flickReason.length() > 0) {
            params.put("flick_reason", this.flickReason);
        }
        params.putAll(this.extraParams);
        LiveEvent event = LiveEventFactory.createEvent("livesdk_multi_guest_audience_flick");
        event.putAllParams(params);
        event.eventLogger();
    }

    // Only the first time of each event is kept, while the flow is running and not yet reported
    public final void recordEvent(long time, String event) {
        if (this.startTime > 0 && !this.isReported && !this.eventTimes.containsKey(event)) {
            this.eventTimes.put(event, time);
        }
    }

    public String computeFlickReason(boolean isFlick) {
        return "";
    }
}
