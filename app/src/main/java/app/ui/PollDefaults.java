/*
 * Holds a constant default mode and a mutable, shared poll timestamp starting at -1.
 */
package app.ui;

public final class PollDefaults {
    public static final int DEFAULT_MODE = 0;
    public static long lastPollTimestamp = -1;
}
