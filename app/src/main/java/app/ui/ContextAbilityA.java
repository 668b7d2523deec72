/*
 * Finds the FragmentActivity behind the host's context and asks AbilityScope for the ability bound
 * to that activity, passing null as the second argument.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContextAbilityA extends Lambda implements Function0 {
    public final LifecycleContextHost $this_resolveAbility;

    public ContextAbilityA(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_resolveAbility = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        return AbilityScope.abilityOf(ActivityFragmentUtil.toActivity(this.$this_resolveAbility.getContext()), null);
    }
}
