/*
 * Returns what getDefaultViewModelProviderFactory gives for the host's current lifecycle owner,
 * after checking that the owner is an AssemHost; a null or non-AssemHost owner throws
 * IllegalStateException before the cast is tried.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerFactoryLambda1 extends LambdaBase implements Function0 {
    public final LifecycleContextHost scope;

    public OwnerFactoryLambda1(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.scope = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        if (!(this.scope.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return ((AssemHost)this.scope.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
    }
}
