/*
 * Returns the store owner that ActivityFragmentUtil.toViewModelStoreOwner derives from the host's
 * current lifecycle owner.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStoreOwnerLazy extends Lambda implements Function0 {
    public final LifecycleContextHost $host;

    @Override
    public Object invoke() {
        // Nothing is cached; each invoke reads the owner from the host and converts it again.
        return ActivityFragmentUtil.toViewModelStoreOwner($host.getCurrentLifeCycleOwner());
    }

    public OwnerViewModelStoreOwnerLazy(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$host = lifecycleContextHost;
    }
}
