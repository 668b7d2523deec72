/*
 * Shares one DeferredValue2 that wraps a DynamicPopupExpFactory.
 */
package app.ui;

public final class DynamicPopupExpHolder {
    public static final DeferredValue2 dynamicPopupExp = LazyFactory2.lazyOf(new DynamicPopupExpFactory());
}
