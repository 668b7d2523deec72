/*
 * Calls the boardFactoryProvider held in the target's state and returns its result. The state is
 * looked up anew on every invoke, and when no provider is set the result is null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoardStateSecondCallbackInvoker extends LambdaBase implements Function0 {
    public final DeferredValue2 target;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Function0<BoardFactoryProvider> provider = AssemVmLazyFactory.getState(target).boardFactoryProvider;
        if (provider != null) {
            return provider.invoke();
        }
        return null;
    }

    public BoardStateSecondCallbackInvoker(DeferredValue2 target) {
        super(0);
        this.target = target;
    }
}
