package app.ui;

import kotlin.jvm.functions.Function0;

/** Reads the {@code abilityFactory} slot of the target's holder and invokes it;
 *  returns null when the slot is unset. */
public final class CachedHandlerInvoker extends LambdaBase implements Function0<SearchTreeEntry> {
    public final DeferredValue2 target;
    public CachedHandlerInvoker(DeferredValue2 target) { super(0); this.target = target; }
    @Override public SearchTreeEntry invoke() {
        // The slot is held in a local so a change between the null check and the call cannot reach
        // the invoke.
        Function0<SearchTreeEntry> factory = AssemVmLazyFactory.holderOf(target).abilityFactory;
        // Each call runs the factory again; the result is not stored here.
        return factory != null ? factory.invoke() : null;
    }
}
