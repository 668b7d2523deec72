/*
 * Calls the searchTreeEntryProvider found in the target's current state and returns what it gives.
 * When that provider is null, nothing is called and invoke returns null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoardStateThirdCallbackInvoker extends LambdaBase implements Function0 {
    public final DeferredValue2 target;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Function0<SearchTreeEntry> provider = AssemVmLazyFactory.getState(target).searchTreeEntryProvider;
        if (provider != null) {
            return provider.invoke();
        }
        return null;
    }

    public BoardStateThirdCallbackInvoker(DeferredValue2 target) {
        super(0);
        this.target = target;
    }
}
