/*
 * Looks up the holder for owner through AssemVmLazyFactory.holderOf and calls its
 * assemBindingProvider; when that provider is null, invoke returns null instead.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FactoryProviderA extends LambdaBase implements Function0 {

    public final DeferredValue2 owner;

    public FactoryProviderA(DeferredValue2 deferredValue2) {
        super(0);
        owner = deferredValue2;
    }

    @Override
    public final Object invoke() {
        final Function0<AssemBinding> realProvider = AssemVmLazyFactory.holderOf(owner).assemBindingProvider;
        return realProvider != null ? realProvider.invoke() : null;
    }
}
