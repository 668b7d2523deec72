/*
 * Converts the host's context to an activity and passes it, with a null second argument, to
 * AbilityScope.createForActivity, returning what that builds. Nothing is cached, so every invoke
 * repeats both steps.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextProviderSupplierTwo extends Lambda implements Function0 {
    public final LifecycleContextHost $this_forFragment;

    public ContextProviderSupplierTwo(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_forFragment = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AbilityScope.createForActivity(ActivityFragmentUtil.toActivity(this.$this_forFragment.getContext()), null);
    }
}
