/*
 * Two process-wide mutable booleans, both false until some caller sets them.
 */
package app.ui;

public final class GiftGuideFlags {
    public static boolean hasShown = false;
    public static boolean isPending = false;
}
