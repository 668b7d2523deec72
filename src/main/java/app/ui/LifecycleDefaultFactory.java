/*
 * Returns the default ViewModelProvider factory of the host's current lifecycle owner when that
 * owner is an AssemHost; any other owner, null included, raises IllegalStateException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LifecycleDefaultFactory extends BaseLambda implements Function0 {
    public final LifecycleContextHost $this_vmLazy;

    public LifecycleDefaultFactory(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_vmLazy = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        if (this.$this_vmLazy.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return ((AssemHost) this.$this_vmLazy.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
        }
        throw new IllegalStateException("Check failed.".toString());
    }
}
