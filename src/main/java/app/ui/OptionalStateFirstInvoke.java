/*
 * Fetches the holder for the captured deferred value and invokes its binding provider. If no
 * provider was set, it returns null instead of throwing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OptionalStateFirstInvoke extends Lambda implements Function0 {
    public final DeferredValue2 $viewModelHolder;

    public OptionalStateFirstInvoke(DeferredValue2 deferredValue2) {
        super(0);
        this.$viewModelHolder = deferredValue2;
    }

    @Override
    public final Object invoke() {
        // The holder is looked up on every invoke, so a provider set after construction is still
        // seen.
        Function0<AssemBinding> bindingProvider = AssemVmLazyFactory.holderOf(this.$viewModelHolder).bindingProvider;
        if (bindingProvider != null) {
            return bindingProvider.invoke();
        }
        return null;
    }
}
