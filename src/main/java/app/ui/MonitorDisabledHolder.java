/*
 * Lazy flag produced by MonitorDisabledFlagLoader and read back through MonitorDisabledLoader.
 */
package app.ui;

public final class MonitorDisabledHolder {

    public static final DeferredValue monitorDisabled = LazyFactory.createLazy(new MonitorDisabledFlagLoader());
}
