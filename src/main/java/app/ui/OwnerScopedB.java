/*
 * Checks that the host's current lifecycle owner is an AssemHost, throwing IllegalStateException
 * otherwise, then returns the scope that AbilityRegistry keeps for that host.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerScopedB extends Lambda implements Function0 {
    public final LifecycleContextHost $this_resolveOwnerScope;

    public OwnerScopedB(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_resolveOwnerScope = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        if (!(this.$this_resolveOwnerScope.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        AssemHost assemHost = null;
        // This second read of the owner decides the cast. If it is not an AssemHost, the method
        // returns null rather than throwing.
        LifecycleOwner currentLifeCycleOwner = this.$this_resolveOwnerScope.getCurrentLifeCycleOwner();
        if (currentLifeCycleOwner instanceof AssemHost) {
            assemHost = (AssemHost) currentLifeCycleOwner;
        }
        if (assemHost != null) {
            return AbilityRegistry.getScope(assemHost);
        }
        return null;
    }
}
