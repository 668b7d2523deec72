/*
 * Holds the one process-wide LaunchTracker, created when this class is initialized.
 */
package app.ui;

public final class LaunchTrackerHolder {
    public static final LaunchTracker INSTANCE = new LaunchTracker();
}
