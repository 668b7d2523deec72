/*
 * Holds two deferred reads of "cold_boot_message_monitor_exp", one from the settings provider and
 * one from ColdBootPrefs2.
 */
package app.ui;

public final class ColdBootMessageMonitorHolder {
    public static final DeferredValue2 lazyMonitorConfig = LazyFactory2.create(
        new ColdBootMessageMonitorConfigFactory()
    );
    public static final DeferredValue2 coldBootMessageMonitorExp = LazyFactory2.create(
        new ColdBootMessageMonitorExpFactory()
    );

    /**
     * Unboxes coldBootMessageMonitorExp only; lazyMonitorConfig plays no part in this check.
     */
    public static final boolean isColdBootMessageMonitorEnabled() {
        return (Boolean) coldBootMessageMonitorExp.getValue();
    }
}
