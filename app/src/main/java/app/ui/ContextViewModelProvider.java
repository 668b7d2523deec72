/*
 * Creates a scope with AbilityScope.createScope for the activity that
 * ActivityFragmentUtil.toActivity derives from the host's context.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContextViewModelProvider extends Lambda implements Function0 {
    public final LifecycleContextHost $host;

    @Override
    public Object invoke() {
        // This object keeps no result, so each invoke calls createScope again, passing null as its
        // second argument.
        return AbilityScope.createScope(ActivityFragmentUtil.toActivity($host.getContext()), null);
    }

    public ContextViewModelProvider(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$host = lifecycleContextHost;
    }
}
