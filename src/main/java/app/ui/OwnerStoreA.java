/*
 * Checks that the host's current lifecycle owner is an AssemHost, throwing IllegalStateException
 * otherwise, and returns that host's ViewModelStore, so ViewModels are scoped to it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreA extends Lambda implements Function0 {
    public final LifecycleContextHost $this_resolveStore;

    public OwnerStoreA(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_resolveStore = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        if (!(this.$this_resolveStore.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return ((AssemHost) this.$this_resolveStore.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
