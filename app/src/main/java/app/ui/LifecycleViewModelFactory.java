/*
 * Builds a fragment-level ability scope from the fragment behind the host's current lifecycle
 * owner, evaluated afresh on each call, with null as the second argument to
 * AbilityScope.forFragment.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LifecycleViewModelFactory extends Lambda implements Function0 {
    public final LifecycleContextHost $this_vmLazy;

    public LifecycleViewModelFactory(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_vmLazy = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        return AbilityScope.forFragment(ActivityFragmentUtil.toFragment(this.$this_vmLazy.getCurrentLifeCycleOwner()), null);
    }
}
