/*
 * Returns the factorySupplier field read from the deferred value's parameters through
 * AssemVmLazyFactory.getParams, as is, without invoking it or checking it for null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssemVmFactorySupplier extends Lambda implements Function0 {
    public final DeferredValue $deferred;

    public AssemVmFactorySupplier(DeferredValue deferredValue) {
        super(0);
        this.$deferred = deferredValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AssemVmLazyFactory.getParams(this.$deferred).factorySupplier;
    }
}
