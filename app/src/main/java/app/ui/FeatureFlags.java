package app.ui;

/**
 * Volatile, so a write on one thread is seen by reads on any other without locking.
 */
public final class FeatureFlags {
    public static volatile boolean cardEnabled = true;
    public static volatile boolean debugEnabled = false;
    public static volatile boolean defaultEnabled = true;
}
