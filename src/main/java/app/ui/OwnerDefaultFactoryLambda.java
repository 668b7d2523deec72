/*
 * Returns the default view model provider factory of the host's current owner, after checking that
 * the owner is an AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerDefaultFactoryLambda extends LambdaBase implements Function0 {

    public final LifecycleContextHost host;

    public OwnerDefaultFactoryLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        LifecycleContextHost receiver = this.host;
        // A null owner fails this check too, so only an AssemHost reaches the cast and factory
        // call below.
        if (!(receiver.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        return ((AssemHost) receiver.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
    }
}
