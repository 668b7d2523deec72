package app.ui;

/**
 * Plain mutable statics, shared by every reader, with no synchronization.
 */
public final class GlobalFlags {
    public static boolean enabled;
    public static long startTime;
    public static long endTime;
    public static final GlobalFlags INSTANCE = new GlobalFlags();
}
