/*
 * Reads assemBindingFactory from the parts that AssemVmLazyFactory.getParts returns for the host
 * and returns its result, or null when that factory is unset.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryFactoryGetterAlt extends LambdaBase implements Function0 {
    public final DeferredValue2 host;

    @Override
    public Object invoke() {
        Function0<AssemBinding> function0 = AssemVmLazyFactory.getParts(this.host).assemBindingFactory;
        // The parts are looked up and the factory invoked anew on each call.
        if (function0 != null) {
            return function0.invoke();
        }
        return null;
    }

    public PrimaryFactoryGetterAlt(DeferredValue2 host) {
        super(0);
        this.host = host;
    }
}
