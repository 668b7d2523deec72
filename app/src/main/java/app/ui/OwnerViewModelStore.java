/*
 * Converts the host's current lifecycle owner with ActivityFragmentUtil.toViewModelStoreOwner and
 * returns that owner's ViewModelStore.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStore extends Lambda implements Function0 {
    public final LifecycleContextHost $host;

    @Override
    public Object invoke() {
        // The owner is read from the host at call time, not at construction.
        return ActivityFragmentUtil.toViewModelStoreOwner($host.getCurrentLifeCycleOwner()).getViewModelStore();
    }

    public OwnerViewModelStore(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$host = lifecycleContextHost;
    }
}
