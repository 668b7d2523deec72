/*
 * Returns the ViewModelStore of the host's current lifecycle owner, which must be an AssemHost. A
 * null or other owner throws IllegalStateException("Check failed."). The owner is read again for
 * the cast after the check.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreSupplierOne extends LambdaBase implements Function0 {
    public final LifecycleContextHost $this_forFragment;

    public OwnerStoreSupplierOne(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_forFragment = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.$this_forFragment.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return ((AssemHost) this.$this_forFragment.getCurrentLifeCycleOwner()).getViewModelStore();
        }
        throw new IllegalStateException("Check failed.".toString());
    }
}
