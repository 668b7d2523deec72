/*
 * Converts the host's current lifecycle owner with ActivityFragmentUtil.toViewModelStoreOwner and
 * passes the result to AbilityScope.createTaggedScope.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OwnerViewModelProviderLazy extends Lambda implements Function0 {
    public final LifecycleContextHost $host;

    @Override
    public Object invoke() {
        // The second argument is always null; this object keeps nothing, so each invoke creates a
        // scope anew.
        return AbilityScope.createTaggedScope(ActivityFragmentUtil.toViewModelStoreOwner($host.getCurrentLifeCycleOwner()), null);
    }

    public OwnerViewModelProviderLazy(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$host = lifecycleContextHost;
    }
}
