package app.ui;

/**
 * variantOneLazy and variantTwoLazy derive from variantLazy. Values other than 1 and 2 make both
 * false.
 */
public final class ExperimentVariantHolder {
    public static final DeferredValue2 variantLazy = LazyFactory2.createLazy(new ColdCacheChangeUidOpt());
    public static final DeferredValue2 variantOneLazy = LazyFactory2.createLazy(new ExperimentVariantOneSupplier());
    public static final DeferredValue2 variantTwoLazy = LazyFactory2.createLazy(new ExperimentVariantTwoSupplier());
}
