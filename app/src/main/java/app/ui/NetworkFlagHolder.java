/*
 * Holds one mutable static flag, false until some caller sets it.
 */
package app.ui;

public final class NetworkFlagHolder {
    public static boolean enabled;
}
