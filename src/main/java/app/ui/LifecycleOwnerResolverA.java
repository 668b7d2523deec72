/*
 * Resolves the ability scope of the host's current lifecycle owner through AbilityRegistry, and
 * requires that owner to be an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerResolverA extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        if (this.host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            LifecycleOwner currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
            // The owner is read a second time; if that read is no longer an AssemHost, null is
            // returned rather than a scope.
            return (!(currentLifeCycleOwner instanceof AssemHost) || ((AssemHost) currentLifeCycleOwner) == null) ? (AbilityScope) null : AbilityRegistry.getScope((AssemHost) currentLifeCycleOwner);
        }
        throw new IllegalStateException("Check failed.".toString());
    }

    public LifecycleOwnerResolverA(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }
}
