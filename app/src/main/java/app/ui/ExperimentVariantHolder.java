package app.ui;

import kotlin.Lazy;

/**
 * variantOneLazy and variantTwoLazy derive from variantLazy. Values other than 1 and 2 make both
 * false.
 */
public final class ExperimentVariantHolder {
    public static final Lazy variantLazy = LazyFactory2.createLazy(new ColdCacheChangeUidOpt());
    public static final Lazy variantOneLazy = LazyFactory2.createLazy(new ExperimentVariantOneSupplier());
    public static final Lazy variantTwoLazy = LazyFactory2.createLazy(new ExperimentVariantTwoSupplier());
}
