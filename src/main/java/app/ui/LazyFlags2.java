/*
 * Holds four lazily computed values, each built by LazyFactory2 from its supplier.
 * proAccountDisplayFlag reads firstLazyFlag when it is computed, so it depends on that value.
 */
package app.ui;

public final class LazyFlags2 {

    public static final DeferredValue2 firstLazyFlag = LazyFactory2.create(new XjlFeedEnterBinderCallOptV2());

    public static final DeferredValue2 userDefaultGroupLookup = LazyFactory2.create(new NewUserDefaultGroupLookup2());

    public static final DeferredValue2 userDefaultGroupProvider = LazyFactory2.create(new NewUserDefaultGroupProvider2());

    public static final DeferredValue2 proAccountDisplayFlag = LazyFactory2.create(new ProAccountDisplayFlagSupplier());
}
