/*
 * Adapts a Function0 into a GivenGetter: getSourceProvider calls the wrapped function on every
 * request, and no result is cached here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyProviderWrapper extends GivenGetter {

    public final Function0<AssemServiceScope> provider;

    public LazyProviderWrapper(Function0<? extends AssemServiceScope> function0) {
        provider = (Function0<AssemServiceScope>) function0;
    }

    @Override
    public final AssemServiceScope getSourceProvider() {
        return provider.invoke();
    }
}
