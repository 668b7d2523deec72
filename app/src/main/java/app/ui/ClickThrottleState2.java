/*
 * Holds one static click timestamp, shared by every caller and starting at zero.
 */
package app.ui;

public final class ClickThrottleState2 {
    public static long lastClickTime;
}
