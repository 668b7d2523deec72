package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Gets the holder for the captured deferred value and calls its factory provider, returning null
 * when that provider is absent.
 */
public final class OptionalStateSecondInvoke extends Lambda implements Function0 {
    public final DeferredValue2 $viewModelHolder;

    public OptionalStateSecondInvoke(DeferredValue2 deferredValue2) {
        super(0);
        this.$viewModelHolder = deferredValue2;
    }

    @Override
    public final Object invoke() {
        // holderOf runs at call time, so the provider read here is the one present when the lambda
        // is invoked.
        Function0<BoardFactoryProvider> factoryProvider = AssemVmLazyFactory.holderOf(this.$viewModelHolder).factoryProvider;
        if (factoryProvider != null) {
            return factoryProvider.invoke();
        }
        return null;
    }
}
