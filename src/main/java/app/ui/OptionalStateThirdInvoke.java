package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the holder for the captured deferred value and invokes its ability provider. A missing
 * provider yields null rather than an exception.
 */
public final class OptionalStateThirdInvoke extends Lambda implements Function0 {
    public final DeferredValue2 $viewModelHolder;

    public OptionalStateThirdInvoke(DeferredValue2 deferredValue2) {
        super(0);
        this.$viewModelHolder = deferredValue2;
    }

    @Override
    public final Object invoke() {
        // The provider is read fresh on each call, not captured when the lambda is built.
        Function0<SearchTreeEntry> abilityProvider = AssemVmLazyFactory.holderOf(this.$viewModelHolder).abilityProvider;
        if (abilityProvider != null) {
            return abilityProvider.invoke();
        }
        return null;
    }
}
