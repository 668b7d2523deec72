/*
 * Holds three deferred values built by LazyFactory2. coldBootBitTwoLazy derives from
 * coldBootOptLazy, and prerenderFlagsLazy comes from a StringSettingSupplier.
 */
package app.ui;

public final class ColdBootFlagsHolder {

    public static final DeferredValue2 prerenderFlagsLazy = LazyFactory2.createLazy(new StringSettingSupplier());
    public static final DeferredValue2 coldBootOptLazy = LazyFactory2.createLazy(new ColdBootOptProvider());
    public static final DeferredValue2 coldBootBitTwoLazy = LazyFactory2.createLazy(new ColdBootBitTwoProvider());
}
