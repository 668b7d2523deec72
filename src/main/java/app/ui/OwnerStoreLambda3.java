/*
 * Returns getViewModelStore of the host's current lifecycle owner once that owner is confirmed to
 * be an AssemHost; any other owner, or null, raises IllegalStateException before the cast.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreLambda3 extends LambdaBase implements Function0 {
    public final LifecycleContextHost scope;

    public OwnerStoreLambda3(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.scope = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        if (!(this.scope.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return ((AssemHost)this.scope.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
