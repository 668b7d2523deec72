/*
 * Marks a session as loading and keeps the wall-clock millisecond time at which startSession
 * created it.
 */
package app.ui;

public final class PendingSessionState implements SessionState {
    public final long startTimeMillis;

    public PendingSessionState(long j) {
        this.startTimeMillis = j;
    }
}
