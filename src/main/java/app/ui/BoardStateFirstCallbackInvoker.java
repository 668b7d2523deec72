/*
 * Calls the assemBindingProvider stored in the target's state, if there is one. The state is
 * fetched through AssemVmLazyFactory.getState on each call, and a null provider makes invoke
 * return null instead.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoardStateFirstCallbackInvoker extends LambdaBase implements Function0 {
    public final DeferredValue2 target;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Function0<AssemBinding> provider = AssemVmLazyFactory.getState(target).assemBindingProvider;
        if (provider != null) {
            return provider.invoke();
        }
        return null;
    }

    public BoardStateFirstCallbackInvoker(DeferredValue2 target) {
        super(0);
        this.target = target;
    }
}
