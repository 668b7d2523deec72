/*
 * Holds a static monitor object, the lazily built tracker, and start and end times.
 */
package app.ui;

public final class LockHolder3 {
    public static final LockPlaceholder lock = new LockPlaceholder();

    public static AmeLaunchTaskTracker tracker;

    public long endTime;
    public long startTime;
}
