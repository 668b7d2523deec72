package app.ui;

/** Shared flag and timestamp. */
public final class PlaybackTiming2 {
    /**
     * Static mutable fields with no synchronization; keep reads and writes on one thread.
     */
    public static boolean enabled;
    public static long lastTimeMillis;
}
