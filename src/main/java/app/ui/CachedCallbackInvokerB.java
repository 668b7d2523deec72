/*
 * A no-argument function that finds the holder for the captured deferred value and invokes its
 * binding factory, yielding null when that slot is unset.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CachedCallbackInvokerB extends LambdaBase implements Function0<AssemBinding> {
    public final DeferredValue2 target;
    public CachedCallbackInvokerB(DeferredValue2 target) { super(0); this.target = target; }
    @Override public AssemBinding invoke() {
        Function0<AssemBinding> factory = AssemVmLazyFactory.holderOf(target).bindingFactory;
        // The slot is read on each call, so a later assignment is seen.
        return factory != null ? factory.invoke() : null;
    }
}
