/*
 * Process-wide static player flags. Five are volatile, so a write on one thread is visible to
 * others; isAllowed and isEnabled start as true.
 */
package app.ui;

public final class PlayerGlobalFlags {
    public static volatile String currentTag;
    public static volatile boolean isFlushing;
    public static volatile boolean isBlocked;
    public static volatile boolean isAllowed = true;
    public static volatile boolean isPaused;
    /**
     * pendingTask and isEnabled are plain statics without the volatile guarantee.
     */
    public static Runnable pendingTask;
    public static boolean isEnabled = true;
}
