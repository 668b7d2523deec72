/*
 * Returns the activity that ActivityFragmentUtil.toActivity derives from the host's context, so it
 * can serve as a store owner.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContextViewModelStoreOwner extends Lambda implements Function0 {
    public final LifecycleContextHost $host;

    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toActivity($host.getContext());
    }

    /**
     * Only the host is stored; the activity is resolved again on each invoke.
     */
    public ContextViewModelStoreOwner(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$host = lifecycleContextHost;
    }
}
