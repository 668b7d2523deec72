/*
 * Read-only view of a publish schedule: its id plus enabled, paused and scheduled flags.
 */
package app.ui;

public interface ScheduleStatus {
    String getScheduleId();

    boolean isEnabled();

    boolean isPaused();

    boolean isScheduled();
}
