/*
 * Fetches the holder's config through AssemVmLazyFactory.getHolder and runs its optional
 * assemBinding provider, returning null when no provider is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigFirstInvoker extends LambdaBase implements Function0 {
    public final DeferredValue2 holder;

    public ConfigFirstInvoker(DeferredValue2 holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        Function0<AssemBinding> assemBinding = AssemVmLazyFactory.getHolder(this.holder).assemBinding;
        // The provider is invoked on every call, so its result is not cached here.
        return assemBinding != null ? assemBinding.invoke() : null;
    }
}
