/*
 * A Runnable that reports a frame-load duration event for a room with a single duration: the icon
 * time minus an elapsed-time reading taken when it runs. The constructor arguments describe how
 * the room was entered and the icon type. run wraps the report in a trace section and swallows
 * only throwables the exception filter marks as ignorable. The buried-field reduction setting
 * decides whether the event goes out through dispatch plus report or through send.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class FrameLoadLogger implements Runnable {

    public FrameLoadLogger(
            String iconType, Room room, long iconTime, String enterMerge,
            String enterMethod, String actionType, String roomType) {
        this.iconType = iconType;
        this.room = room;
        this.iconTime = iconTime;
        this.enterMerge = enterMerge;
        this.enterMethod = enterMethod;
        this.actionType = actionType;
        this.roomType = roomType;
    }

    public final String iconType;

    public final Room room;

    public final long iconTime;

    public final String enterMerge;

    public final String enterMethod;

    public final String actionType;

    public final String roomType;

    public final void logFrameLoad() {
        final String iconType = this.iconType;
        final Room room = this.room;
        final long iconTime = this.iconTime;
        final String enterMerge = this.enterMerge;
        final String enterMethod = this.enterMethod;
        final String actionType = this.actionType;
        final String roomType = this.roomType;

        long resolveTime = FrameLoadTimer.getElapsedTime();
        // Without a positive elapsed reading or a room, no event is sent. iconTime is a primitive
        // here, so it needs no null check.
        if (resolveTime > 0L && room != null) {
            // For example, iconTime 1200 and elapsed 1000 give duration_icon 200; this event has
            // no duration_action field.
            long logActionTime = iconTime - resolveTime;
            EventLogBuilder eventBuilder = LiveEventFactory.createEvent(
                    "livesdk_live_frame_load_duration");
            eventBuilder.putValue(room.getId(), "room_id");
            CurrentUser author = room.author();
            // anchor_id is logged as null when the room has no author.
            Long authorId = author != null ? author.getId() : null;
            eventBuilder.putValue(authorId, "anchor_id");
            eventBuilder.putValue(enterMerge, "enter_from_merge");
            eventBuilder.putValue(enterMethod, "enter_method");
            eventBuilder.putValue(actionType, "action_type");
            eventBuilder.putValue(roomType, "room_type");
            eventBuilder.putValue(iconType, "icon_type");
            eventBuilder.putValue(logActionTime, "duration_icon");
            boolean isBuriedField = BuriedFieldReductionSetting
                    .INSTANCE.isBuriedField(eventBuilder.getEventName());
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
        TraceLogger.begin("LogComponents@8f3a.logDuration$1");
        try {
            this.logFrameLoad();
        } catch (Throwable throwable) {
            // Ignored throwables still reach the trace end call below; all others propagate out of
            // run.
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(throwable);
            if (!shouldIgnore) {
                throw throwable;
            }
        }
        TraceLogger.end("LogComponents@8f3a.logDuration$1");
    }
}
