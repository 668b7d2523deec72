/*
 * Supplies the default ViewModelProvider factory of the host's current lifecycle owner, which must
 * be an AssemHost; any other owner, null included, raises IllegalStateException("Check failed.").
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerDefaultFactorySupplier extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public OwnerDefaultFactorySupplier(LifecycleContextHost lifecycleContextHost) {
        this.host = lifecycleContextHost;
        super(0);
    }

    @Override
    public Object invoke() {
        if (this.host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
        }
        throw new IllegalStateException("Check failed.");
    }
}
