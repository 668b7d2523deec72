/*
 * Supplies, on each call, an activity-level ability scope for the activity behind the host's
 * context, with null as the second argument to AbilityScope.forActivity.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContextViewModelFactory extends Lambda implements Function0 {
    public final LifecycleContextHost $this_vmLazy;

    public ContextViewModelFactory(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_vmLazy = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        return AbilityScope.forActivity(ActivityFragmentUtil.toActivity(this.$this_vmLazy.getContext()), null);
    }
}
