/*
 * Holds a process-wide concurrent set of pending long ids that any thread can share.
 */
package app.ui;

public final class PendingIdHolder {
    public static final ConcurrentHashSet<Long> pendingIds = new ConcurrentHashSet<>();
}
