/*
 * Measures time since start() using TimeUtils5.nowMillis(). Call start() first; getElapsedTime()
 * then measures from that same start on every call and keeps the latest value in elapsedTime.
 */
package app.ui;

public class LatencyTracker2 {
    public long elapsedTime;
    public long startTime;

    public final Long getElapsedTime() {
        // A zero startTime means start() was never called, so the problem is reported and null is
        // returned instead of a meaningless value.
        if (this.startTime == 0) {
            StringBuilder append = StringBuilderUtils.newStringBuilder().append("LatencyTracking ").append(getClass().getSimpleName()).append(" invalid. The field startTime is not initialized");
            ErrorReporter22.reportMessage(StringBuilderUtils.build(append));
            return null;
        }
        // For example, a start at 1000 and a call at 1250 give 250.
        long nowMillis = TimeUtils5.nowMillis() - this.startTime;
        this.elapsedTime = nowMillis;
        return Long.valueOf(nowMillis);
    }

    public final void start() {
        this.startTime = TimeUtils5.nowMillis();
    }
}
