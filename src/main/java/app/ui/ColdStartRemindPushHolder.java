/*
 * Builds a deferred int setting and reads it once during class initialization, so the settings
 * lookup runs on first use of this class; enabled caches whether the value is positive.
 */
package app.ui;

public final class ColdStartRemindPushHolder {
    public static final DeferredValue valueLazy;
    public static final boolean enabled;

    static {
        Object previous = ColdStartRemindPushHolder.valueLazy;
        valueLazy = LazyFactory.create(new ColdStartRemindPushValue());
        enabled = ((Number) valueLazy.getValue()).intValue() > 0;
    }
}
