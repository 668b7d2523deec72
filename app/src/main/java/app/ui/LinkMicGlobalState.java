/*
 * Mutable static pending, ready, state and timestamp fields, starting at false or zero.
 */
package app.ui;

public final class LinkMicGlobalState {
    public static boolean isPending = false;
    public static boolean isReady = false;
    public static long startTime = 0;
    public static int state = 0;
    public static long lastUpdateTime = 0;
}
