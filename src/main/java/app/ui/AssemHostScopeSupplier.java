/*
 * Gives the AbilityScope that AbilityRegistry holds for the host's current lifecycle owner. invoke
 * first requires that owner to be an AssemHost and throws IllegalStateException("Check failed.")
 * otherwise; the owner is then read again and passed to AbilityRegistry.getScope.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssemHostScopeSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost $this_buildAssemScope;

    public AssemHostScopeSupplier(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_buildAssemScope = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (!(this.$this_buildAssemScope.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        LifecycleOwner currentLifeCycleOwner = this.$this_buildAssemScope.getCurrentLifeCycleOwner();
        AbilityScope scope = null;
        if (currentLifeCycleOwner instanceof AssemHost) {
            scope = AbilityRegistry.getScope((AssemHost) currentLifeCycleOwner);
        }
        return scope;
    }
}
