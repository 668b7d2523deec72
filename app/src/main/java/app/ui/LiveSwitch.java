/*
 * Holds one mutable static boolean flag, false until some code assigns it.
 */
package app.ui;

public final class LiveSwitch {
    public static boolean enabled;
}
