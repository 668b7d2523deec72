/*
 * Holds a pending flag and a listener that ScrollSyncListener reads and sets.
 */
package app.ui;

public final class PendingUpdate {
    public boolean pending;
    public PendingUpdateListener listener;
}
