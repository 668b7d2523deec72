/*
 * Takes the binding factory from the parts AssemVmLazyFactory.getParts returns for the host and
 * invokes it; with no factory set, invoke returns null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryFactoryGetter extends LambdaBase implements Function0 {
    public final DeferredValue2 host;

    @Override
    public Object invoke() {
        Function0<AssemBinding> function0 = AssemVmLazyFactory.getParts(this.host).assemBindingFactory;
        if (function0 != null) {
            // The factory runs again on every invoke, so each call may produce a new binding.
            return function0.invoke();
        }
        return null;
    }

    public PrimaryFactoryGetter(DeferredValue2 host) {
        super(0);
        this.host = host;
    }
}
