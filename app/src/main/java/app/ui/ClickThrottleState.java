/*
 * Shared static click state: an optional minimum interval and the last click time.
 */
package app.ui;

public final class ClickThrottleState {
    
    public static Integer minIntervalMs;
    public static long lastTime;
}
