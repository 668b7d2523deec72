/*
 * Holds the result of a failed load until the session store turns it into a snapshot.
 */
package app.ui;

public final class FailedSessionState implements SessionState {
    public final LoadResult result;

    public FailedSessionState(LoadResult result) {
        this.result = result;
    }
}
