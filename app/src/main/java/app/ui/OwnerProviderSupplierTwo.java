/*
 * Converts the host's current lifecycle owner to a Fragment and passes it, with a null second
 * argument, to AbilityScope.createForFragment, returning the result. Both steps repeat on every
 * invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProviderSupplierTwo extends Lambda implements Function0 {
    public final LifecycleContextHost $this_forFragment;

    public OwnerProviderSupplierTwo(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_forFragment = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AbilityScope.createForFragment(ActivityFragmentUtil.toFragment(this.$this_forFragment.getCurrentLifeCycleOwner()), null);
    }
}
