/*
 * Returns the ViewModelStore of the store owner that ActivityFragmentUtil.toViewModelStoreOwner
 * derives from the host's current lifecycle owner.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStoreLazy extends Lambda implements Function0 {
    public final LifecycleContextHost $host;

    @Override
    public Object invoke() {
        // The owner is taken from the host on each call, so the result follows it.
        return ActivityFragmentUtil.toViewModelStoreOwner($host.getCurrentLifeCycleOwner()).getViewModelStore();
    }

    public OwnerViewModelStoreLazy(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$host = lifecycleContextHost;
    }
}
