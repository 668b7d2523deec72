/*
 * Returns the viewModelStoreSupplier field of the deferred value's parameters, read through
 * AssemVmLazyFactory.getParams, as is, without invoking it or checking for null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssemVmStoreSupplier extends Lambda implements Function0 {
    public final DeferredValue $deferred;

    public AssemVmStoreSupplier(DeferredValue deferredValue) {
        super(0);
        this.$deferred = deferredValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AssemVmLazyFactory.getParams(this.$deferred).viewModelStoreSupplier;
    }
}
