/*
 * Returns the AssemScope that AbilityRegistry.getScope yields for the host's current lifecycle
 * owner, after requiring that owner to be an AssemHost; any other owner, null included, throws
 * IllegalStateException.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreLambda2 extends LambdaBase implements Function0 {
    public final LifecycleContextHost scope;

    public OwnerStoreLambda2(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.scope = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        if (!(this.scope.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        LifecycleOwner currentLifeCycleOwner = this.scope.getCurrentLifeCycleOwner();
        AssemScope assemScope = null;
        // The owner is read a second time; if that read is not an AssemHost, assemScope keeps its
        // null start value and null is returned.
        if (currentLifeCycleOwner instanceof AssemHost) {
            assemScope = AbilityRegistry.getScope((AssemHost)currentLifeCycleOwner);
        }
        return assemScope;
    }
}
