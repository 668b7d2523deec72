/*
 * Holds GeckoNgHookAppLogFlag wrapped in a LazyValue for shared reads.
 */
package app.ui;

public final class GeckoNgHookAppLogHolder {

    public static final LazyValue geckoNgHookAppLogLazy = LazyFactory2.create(new GeckoNgHookAppLogFlag());
}
