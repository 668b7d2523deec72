package app.ui;

import kotlin.jvm.functions.Function0;

/** Reads the {@code storeFactory} slot of the target's holder and invokes it.
 *  Same shape as {@link CachedHandlerInvoker} but for the store slot. */
public final class CachedListenerInvoker extends LambdaBase implements Function0<ServiceStore> {
    public final DeferredValue2 target;
    public CachedListenerInvoker(DeferredValue2 target) { super(0); this.target = target; }
    @Override public ServiceStore invoke() {
        // The factory is copied to a local so the check and the call cannot see different slot
        // values.
        Function0<ServiceStore> factory = AssemVmLazyFactory.holderOf(target).storeFactory;
        // There is no caching at this level, so each invoke re-runs the store factory.
        return factory != null ? factory.invoke() : null;
    }
}
