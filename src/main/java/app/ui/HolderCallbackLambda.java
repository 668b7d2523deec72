/*
 * Resolves the lazy factory behind the holder and invokes its board factory supplier if one is
 * set, returning null otherwise.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderCallbackLambda extends LambdaBase implements Function0 {

    public final DeferredValue2 holder;

    public HolderCallbackLambda(DeferredValue2 deferredValue2) {
        super(0);
        this.holder = deferredValue2;
    }

    @Override
    public Object invoke() {
        DeferredValue2 receiver = this.holder;
        // The supplier is looked up on every call, so one that is assigned later is still picked
        // up.
        Function0<BoardFactoryProvider> function0 = AssemVmLazyFactory.from(receiver).boardFactorySupplier;
        return function0 != null ? function0.invoke() : null;
    }
}
