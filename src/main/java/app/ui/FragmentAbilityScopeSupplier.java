/*
 * Obtains an AbilityScope for the fragment behind the host's current lifecycle owner through
 * AbilityScopeFactory.forFragment, passing null as the second argument, and repeats the lookup on
 * every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentAbilityScopeSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost $this_buildScope;

    public FragmentAbilityScopeSupplier(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_buildScope = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AbilityScopeFactory.forFragment(ActivityFragmentUtil.toFragment(this.$this_buildScope.getCurrentLifeCycleOwner()), null);
    }
}
