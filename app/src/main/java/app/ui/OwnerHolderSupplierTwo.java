/*
 * Returns the host's current lifecycle owner converted to a Fragment by
 * ActivityFragmentUtil.toFragment. The conversion runs on each invoke, so it follows the owner the
 * host reports at call time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerHolderSupplierTwo extends Lambda implements Function0 {
    public final LifecycleContextHost $this_forFragment;

    public OwnerHolderSupplierTwo(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_forFragment = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ActivityFragmentUtil.toFragment(this.$this_forFragment.getCurrentLifeCycleOwner());
    }
}
