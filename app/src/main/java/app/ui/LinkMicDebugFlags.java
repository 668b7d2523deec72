/*
 * Holds one mutable static debug switch that starts as false.
 */
package app.ui;

public final class LinkMicDebugFlags {
    public static boolean isDebugEnabled = false;
}
