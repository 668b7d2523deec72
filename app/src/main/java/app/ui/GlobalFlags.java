package app.ui;

/**
 * This static field is shared by all callers and starts as false.
 */
public final class GlobalFlags {

    public static boolean flag;

    /**
     * Plain mutable statics, shared by every reader, with no synchronization.
     */
    public static boolean enabled;
    public static long startTime;
    public static long endTime;
    public static final GlobalFlags INSTANCE = new GlobalFlags();
}
