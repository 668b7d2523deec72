/*
 * Holds the lazy refresh-rate float and the lazy support flag computed from it.
 */
package app.ui;

public final class RefreshRateHolder {
    public static final DeferredValue2 refreshRateValue = LazyFactory2.createDefault(new RefreshRateConfigValue());
    public static final DeferredValue2 refreshRateSupported = LazyFactory2.createDefault(new RefreshRateSupportedValue());
}
