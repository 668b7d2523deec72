/*
 * Looks up the AbilityRegistry scope of the host's current lifecycle owner, which must be an
 * AssemHost. A null or other owner throws IllegalStateException("Check failed."). The owner is
 * read twice, first for the check and then for the lookup.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerScopedViewModelSupplierTwo extends LambdaBase implements Function0 {
    public final LifecycleContextHost $this_forFragment;

    public OwnerScopedViewModelSupplierTwo(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_forFragment = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SearchTreeEntry scope;
        if (this.$this_forFragment.getCurrentLifeCycleOwner() instanceof AssemHost) {
            LifecycleOwner currentLifeCycleOwner = this.$this_forFragment.getCurrentLifeCycleOwner();
            // This test sees the second read of the owner. It gives null only if the owner changed
            // between the two reads to something that is not an AssemHost.
            if (!(currentLifeCycleOwner instanceof AssemHost)) {
                scope = null;
            } else {
                AssemHost assemHost = (AssemHost) currentLifeCycleOwner;
                scope = assemHost != null ? AbilityRegistry.getScope(assemHost) : null;
            }
            return scope;
        }
        throw new IllegalStateException("Check failed.".toString());
    }
}
