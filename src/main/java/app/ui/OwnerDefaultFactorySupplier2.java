/*
 * Returns the default ViewModelProvider factory of the host's current owner, which must be an
 * AssemHost. Any other owner, including null, throws IllegalStateException before the cast is
 * reached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerDefaultFactorySupplier2 extends Lambda implements Function0<Object> {

    public final LifecycleContextHost host;

    public OwnerDefaultFactorySupplier2(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
    }

}
