/*
 * Returns the default ViewModelProvider factory of the host's current lifecycle owner. That owner
 * must be an AssemHost; a null owner or any other type makes invoke throw IllegalStateException
 * instead of returning a factory.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LifecycleFactorySupplierD extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public LifecycleFactorySupplierD(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        if (this.host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
        }
        throw new IllegalStateException("Check failed.");
    }
}
