package app.ui;

/** Notes what happens to a live match, such as a request that failed. */
public final class MatchTracker {
    public static final MatchTracker INSTANCE = new MatchTracker();

    /** Logs a match request that failed, with its cause. */
    public final void trackError(Throwable cause) {
        LiveLogger.i("MatchTracker", "match request failed: " + cause);
    }
}
