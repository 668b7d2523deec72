package app.ui;

import kotlin.jvm.functions.Function0;

/** Reads the {@code bindingFactory} slot of the target's holder and invokes it;
 *  returns null when the slot is unset. */
public final class CachedCallbackInvoker extends LambdaBase implements Function0<AssemBinding> {
    public final DeferredValue2 target;
    public CachedCallbackInvoker(DeferredValue2 target) { super(0); this.target = target; }
    @Override public AssemBinding invoke() {
        // The slot is read once into a local, so the null check and the call use the same factory.
        Function0<AssemBinding> factory = AssemVmLazyFactory.holderOf(target).bindingFactory;
        // Nothing is kept here, so every call runs the factory again.
        return factory != null ? factory.invoke() : null;
    }
}
