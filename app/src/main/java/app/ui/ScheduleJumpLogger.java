/*
 * Follows the same pattern as the other trace consumers: the received object is unused, and
 * TraceLogger.begin and TraceLogger.end are called in order with one constant label.
 */
package app.ui;

public final class ScheduleJumpLogger<T> implements Consumer2 {
    public static final ScheduleJumpLogger INSTANCE = new ScheduleJumpLogger();

    public ScheduleJumpLogger() {
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("MicRoomAudienceExitWidget@25c1.scheduleJumpToNextRoom$disposable$2");
        TraceLogger.end("MicRoomAudienceExitWidget@25c1.scheduleJumpToNextRoom$disposable$2");
    }
}
