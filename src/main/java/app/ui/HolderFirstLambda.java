/*
 * Returns the owner recorded on the lazy factory behind the holder, reading it again through
 * AssemVmLazyFactory.from on each call rather than caching it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderFirstLambda extends LambdaBase implements Function0 {

    public final DeferredValue2 holder;

    public HolderFirstLambda(DeferredValue2 deferredValue2) {
        super(0);
        this.holder = deferredValue2;
    }

    @Override
    public Object invoke() {
        DeferredValue2 receiver = this.holder;
        return AssemVmLazyFactory.from(receiver).owner;
    }
}
