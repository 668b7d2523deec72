/*
 * Gives the ability scope registered for the host's current lifecycle owner through
 * AbilityRegistry.getScope, after checking that the owner is an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerResolver extends BaseLambda implements Function0 {
    public final LifecycleContextHost $this_vmScope;

    public LifecycleOwnerResolver(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_vmScope = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        if (this.$this_vmScope.getCurrentLifeCycleOwner() instanceof AssemHost) {
            // The owner is read a second time and checked again; if it is no longer an AssemHost
            // by then, the result is null, while a failed first check throws
            // IllegalStateException.
            LifecycleOwner currentLifeCycleOwner = this.$this_vmScope.getCurrentLifeCycleOwner();
            if (!(currentLifeCycleOwner instanceof AssemHost)) {
                currentLifeCycleOwner = null;
            }
            AssemHost assemHost = (AssemHost) currentLifeCycleOwner;
            if (assemHost != null) {
                return AbilityRegistry.getScope(assemHost);
            }
            return null;
        }
        throw new IllegalStateException(
                "Check failed.".toString());
    }
}
