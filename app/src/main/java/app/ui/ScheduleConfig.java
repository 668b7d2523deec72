/*
 * Immutable holder of a duration in milliseconds, a list of time slots and a repeat count. The
 * list is stored by reference and is not copied.
 */
package app.ui;

import java.util.List;

public final class ScheduleConfig {

    public final long durationMs;
    public final List<Integer> timeSlots;
    public final int repeatCount;

    public ScheduleConfig(long durationMs, List<Integer> timeSlots, int repeatCount) {
        this.durationMs = durationMs;
        this.timeSlots = timeSlots;
        this.repeatCount = repeatCount;
    }
}
