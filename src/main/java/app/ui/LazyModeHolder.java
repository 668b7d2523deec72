/*
 * Deferred values from LazyFactory2: the mode number from UgInappPushAlignProvider, and booleans
 * for mode equal to 1 and mode equal to 2.
 */
package app.ui;

public final class LazyModeHolder {

    public static final DeferredValue2 modeLazy = LazyFactory2.create(new UgInappPushAlignProvider());
    public static final DeferredValue2 isMode1Second = LazyFactory2.create(new LazyModeIs1Second());
    public static final DeferredValue2 isMode2 = LazyFactory2.create(new LazyModeIs2());
}
