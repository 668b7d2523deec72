/*
 * Fetches the deferred value's parameters through AssemVmLazyFactory.getParams and returns the
 * AssemBinding produced by their bindingSupplier, or null when no bindingSupplier was set;
 * parameters are read anew on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssemBindingSupplier extends Lambda implements Function0 {
    public final DeferredValue $deferred;

    public AssemBindingSupplier(DeferredValue deferredValue) {
        super(0);
        this.$deferred = deferredValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0<AssemBinding> bindingSupplier = AssemVmLazyFactory.getParams(this.$deferred).bindingSupplier;
        if (bindingSupplier != null) {
            return bindingSupplier.invoke();
        }
        return null;
    }
}
