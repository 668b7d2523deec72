/*
 * Holds two static DoFrameBalancer slots shared across explore code; either may be null.
 */
package app.ui;

public final class ExploreComponentHolder {
    public static DoFrameBalancer primary;
    public static DoFrameBalancer secondary;
}
