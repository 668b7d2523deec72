/*
 * A Runnable that reports a frame-load duration event for a room. It derives two durations from a
 * single elapsed-time reading taken when it runs. The constructor fields describe how the room was
 * entered and which icon was shown. run wraps the report in a trace section, swallows any
 * throwable the exception filter marks as ignorable and rethrows all others. The buried-field
 * reduction setting decides whether the event goes out through dispatch plus report or through
 * plain send.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class FrameLoadAnimLogger implements Runnable {

    public FrameLoadAnimLogger(
            String iconType, Room room, Long iconTime,
            long startTime, String enterMerge, String enterMethod,
            String actionType, String roomType) {
        this.iconType = iconType;
        this.room = room;
        this.iconTime = iconTime;
        this.startTime = startTime;
        this.enterMerge = enterMerge;
        this.enterMethod = enterMethod;
        this.actionType = actionType;
        this.roomType = roomType;
    }

    public final String iconType;

    public final Room room;

    public final Long iconTime;

    public final String enterMerge;

    public final String enterMethod;

    public final String actionType;

    public final long startTime;

    public final String roomType;

    public final void logFrameLoad() {
        final String iconType = this.iconType;
        final Room room = this.room;
        final Long iconTime = this.iconTime;
        final long startTime = this.startTime;
        final String enterMerge = this.enterMerge;
        final String enterMethod = this.enterMethod;
        final String actionType = this.actionType;
        final String roomType = this.roomType;

        long elapsedTime = FrameLoadTimer.getElapsedTime();
        // Nothing is logged when there is no positive elapsed time, or when the icon time or the
        // room is missing.
        if (elapsedTime > 0L && iconTime != null && room != null) {
            // Both durations subtract the same elapsed reading. For example, startTime 1500,
            // iconTime 1200 and elapsed 1000 give duration_action 500 and duration_icon 200.
            long logActionTime = startTime - elapsedTime;
            EventLogBuilder eventBuilder = LiveEventFactory.createEvent(
                    "livesdk_live_frame_load_duration");
            eventBuilder.putValue(room.getId(), "room_id");
            CurrentUser author = room.author();
            Long authorId = author != null ? author.getId() : null;
            eventBuilder.putValue(authorId, "anchor_id");
            eventBuilder.putValue(enterMerge, "enter_from_merge");
            eventBuilder.putValue(enterMethod, "enter_method");
            eventBuilder.putValue(actionType, "action_type");
            eventBuilder.putValue(roomType, "room_type");
            eventBuilder.putValue(iconType, "icon_type");
            // iconTime was checked for null above, so unboxing it here cannot throw.
            eventBuilder.putValue(iconTime - elapsedTime, "duration_icon");
            eventBuilder.putValue(logActionTime, "duration_action");
            boolean isBuriedField = BuriedFieldReductionSetting
                    .INSTANCE.isBuriedField(eventBuilder.getEventName());
            // Event names listed by the reduction setting take the two-step dispatch-and-report
            // path instead of send.
            if (isBuriedField) {
                eventBuilder.dispatchEvent();
                eventBuilder.reportEvent();
            } else {
                eventBuilder.send();
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("LogComponents@8f3a.logDurationWithAnim$1");
        try {
            this.logFrameLoad();
        } catch (Throwable throwable) {
            // An ignored throwable falls through to close the trace section; any other one
            // propagates out of run before the end call.
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(throwable);
            if (!shouldIgnore) {
                throw throwable;
            }
        }
        TraceLogger.end("LogComponents@8f3a.logDurationWithAnim$1");
    }
}
