/*
 * Resolves the lazy factory behind the holder and invokes its binding supplier if one is set,
 * otherwise yielding null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderInitLambda extends LambdaBase implements Function0 {

    public final DeferredValue2 holder;

    public HolderInitLambda(DeferredValue2 deferredValue2) {
        super(0);
        this.holder = deferredValue2;
    }

    @Override
    public Object invoke() {
        DeferredValue2 receiver = this.holder;
        // The supplier is looked up at call time, so a supplier set later is used.
        Function0<AssemBinding> function0 = AssemVmLazyFactory.from(receiver).bindingSupplier;
        return function0 != null ? function0.invoke() : null;
    }
}
