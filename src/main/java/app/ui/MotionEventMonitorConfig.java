/*
 * Holds the motion-event monitor switch as a lazily created value computed by
 * MotionEventMonitorProvider, with true as its default.
 */
package app.ui;

public final class MotionEventMonitorConfig {
    public static final MotionEventMonitorConfig INSTANCE = new MotionEventMonitorConfig();
    public static final boolean defaultEnabled = true;
    public static final DeferredValue2 enabled = LazyFactory2.create(new MotionEventMonitorProvider());
}
