/*
 * Converts the host's current lifecycle owner to a Fragment and asks AbilityScope for the ability
 * scoped to that fragment, passing null as the second argument.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentAbilityA extends Lambda implements Function0 {
    public final LifecycleContextHost $this_resolveAbility;

    public FragmentAbilityA(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_resolveAbility = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        return AbilityScope.abilityOfFragment(ActivityFragmentUtil.toFragment(this.$this_resolveAbility.getCurrentLifeCycleOwner()), null);
    }
}
