/*
 * Resolves the lazy factory behind the holder and runs its search tree supplier when present, or
 * returns null when none is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderFinishLambda extends LambdaBase implements Function0 {

    public final DeferredValue2 holder;

    public HolderFinishLambda(DeferredValue2 deferredValue2) {
        super(0);
        this.holder = deferredValue2;
    }

    @Override
    public Object invoke() {
        DeferredValue2 receiver = this.holder;
        // The supplier is fetched fresh on each invocation, so one assigned after construction
        // still takes effect.
        Function0<SearchTreeEntry> function0 = AssemVmLazyFactory.from(receiver).searchTreeSupplier;
        return function0 != null ? function0.invoke() : null;
    }
}
