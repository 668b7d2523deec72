/*
 * Zero-argument function that converts the host's current Context to a FragmentActivity and
 * returns AbilityScope.forActivity for it, passing null as the second argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelLookup extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    public ContextViewModelLookup(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        return AbilityScope.forActivity(ActivityFragmentUtil.toActivity(this.host.getContext()), null);
    }
}
