/*
 * Supplies the default view model factory of the host's current lifecycle owner, which must be an
 * AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactorySupplierA extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        if (this.host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
        }
        // Any other owner, null included, fails here with IllegalStateException "Check failed."
        throw new IllegalStateException("Check failed.".toString());
    }

    public DefaultViewModelFactorySupplierA(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }
}
