/*
 * Reads the deferred value's parameters through AssemVmLazyFactory.getParams and, when their
 * abilityHostSupplier is set, invokes it and returns the AbilityScope it produces; an unset
 * supplier gives null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AbilityHostSupplier extends Lambda implements Function0 {
    public final DeferredValue $deferred;

    public AbilityHostSupplier(DeferredValue deferredValue) {
        super(0);
        this.$deferred = deferredValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0<AbilityScope> abilityHostSupplier = AssemVmLazyFactory.getParams(this.$deferred).abilityHostSupplier;
        if (abilityHostSupplier != null) {
            return abilityHostSupplier.invoke();
        }
        return null;
    }
}
