/*
 * Shares one ScreenMetrics3, created when the class is initialized, through a static field.
 */
package app.ui;

public final class InstanceHolder5 {
    public static final ScreenMetrics3 instance = new ScreenMetrics3();
}
