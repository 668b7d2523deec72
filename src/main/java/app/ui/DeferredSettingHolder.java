/*
 * One lazy value created through LazyFactory2 from an ArrayLookup entry.
 */
package app.ui;

public final class DeferredSettingHolder {
    public static final DeferredValue2 deferredSetting = LazyFactory2.lazy(ArrayLookup.get(127));
}
