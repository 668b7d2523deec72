/*
 * Obtains an activity-level AbilityScope on each invoke by turning the host's context into an
 * activity and passing it to AbilityScopeFactory.forActivity, with null as the second argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextAbilityScopeSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost $this_buildScope;

    public ContextAbilityScopeSupplier(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_buildScope = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AbilityScopeFactory.forActivity(ActivityFragmentUtil.toActivity(this.$this_buildScope.getContext()), null);
    }
}
