package app.ui;

/**
 * Static mutable slot for a cached index; -1 means not set.
 */
public final class CachedIndexHolder {
    /**
     * One slot shared across the process; it holds -1 again after every class load.
     */
    public static int index = -1;
}
