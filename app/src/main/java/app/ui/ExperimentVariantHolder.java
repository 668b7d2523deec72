/*
 * Holds one lazily computed experiment variant number and two lazy booleans that test it against
 * fixed values.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ExperimentVariantHolder {
    /**
     * Source value; the two suppliers below read it, so it is computed once on first use.
     */
    public static final Lazy variantLazy = LazyKt.lazy(new ColdCacheChangeUidOpt());
    public static final Lazy variantOneLazy = LazyKt.lazy(new ExperimentVariantOneSupplier());
    public static final Lazy variantTwoLazy = LazyKt.lazy(new ExperimentVariantTwoSupplier());
}
