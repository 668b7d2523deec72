/*
 * Returns the host's current lifecycle owner only when it is an AssemHost. A null owner, or any
 * other kind of owner, fails with IllegalStateException("Check failed."). The owner is read twice,
 * once for the check and once for the return.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckedOwnerSupplierOne extends Lambda implements Function0 {
    public final LifecycleContextHost $this_forFragment;

    public CheckedOwnerSupplierOne(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_forFragment = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.$this_forFragment.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return this.$this_forFragment.getCurrentLifeCycleOwner();
        }
        throw new IllegalStateException("Check failed.".toString());
    }
}
