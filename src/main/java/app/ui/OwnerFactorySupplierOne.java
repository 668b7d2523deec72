/*
 * Returns the result of getDefaultViewModelProviderFactory on the host's current lifecycle owner
 * when that owner is an AssemHost. A null or other owner throws IllegalStateException("Check
 * failed."). The owner is fetched a second time for the cast.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerFactorySupplierOne extends LambdaBase implements Function0 {
    public final LifecycleContextHost $this_forFragment;

    public OwnerFactorySupplierOne(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_forFragment = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.$this_forFragment.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return ((AssemHost) this.$this_forFragment.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
        }
        throw new IllegalStateException("Check failed.".toString());
    }
}
