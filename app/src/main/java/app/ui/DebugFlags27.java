/*
 * Holds one mutable static switch that starts false and is shared by every caller.
 */
package app.ui;

public final class DebugFlags27 {
    // 调试开关
    public static boolean enabled = false;
}
