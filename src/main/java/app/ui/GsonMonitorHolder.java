/*
 * Single deferred value read by both GsonMonitorFlag and GsonMonitorSecondaryFlag.
 */
package app.ui;

public final class GsonMonitorHolder {
    public static final DeferredValue2 value = LazyFactory2.create(new GsonMonitorFactory());
}
