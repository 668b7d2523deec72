package app.ui;

/**
 * Static holder for one mutable long that any code can read or write, plus a constant 0.
 */
public final class LaunchTimingState {

    public static final int DEFAULT = 0;

    public static long lastLaunchTime;
}
