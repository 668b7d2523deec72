/*
 * Looks up the holder for owner through AssemVmLazyFactory.holderOf and calls its
 * boardFactoryProvider; when that provider is null, invoke returns null instead.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FactoryProviderB extends LambdaBase implements Function0 {

    public final DeferredValue2 owner;

    public FactoryProviderB(DeferredValue2 deferredValue2) {
        super(0);
        owner = deferredValue2;
    }

    @Override
    public final Object invoke() {
        Function0<BoardFactory> realProvider = AssemVmLazyFactory.holderOf(owner).boardFactoryProvider;
        return realProvider != null ? realProvider.invoke() : null;
    }
}
