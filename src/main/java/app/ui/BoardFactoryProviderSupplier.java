/*
 * Reads the deferred value's parameters and, unlike the suppliers that return a field as is,
 * invokes their serviceStoreSupplier and returns the BoardFactoryProvider it yields; when that
 * supplier is null, invoke returns null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoardFactoryProviderSupplier extends Lambda implements Function0 {
    public final DeferredValue $deferred;

    public BoardFactoryProviderSupplier(DeferredValue deferredValue) {
        super(0);
        this.$deferred = deferredValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0<BoardFactoryProvider> serviceStoreSupplier = AssemVmLazyFactory.getParams(this.$deferred).serviceStoreSupplier;
        if (serviceStoreSupplier != null) {
            return serviceStoreSupplier.invoke();
        }
        return null;
    }
}
