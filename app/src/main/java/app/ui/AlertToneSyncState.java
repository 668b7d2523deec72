/*
 * Holds a mutable static last-sync timestamp and a fixed initial-state constant of zero.
 */
package app.ui;

public final class AlertToneSyncState {
    public static long lastSyncTime;
    public static final int INITIAL_STATE = 0;
}
