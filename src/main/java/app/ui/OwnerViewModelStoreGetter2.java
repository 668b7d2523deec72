/*
 * Returns the ViewModelStore of the host's current lifecycle owner, which must be an AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStoreGetter2 extends LambdaBase implements Function0 {
    public final LifecycleContextHost $this_viewModelStore;

    public OwnerViewModelStoreGetter2(LifecycleContextHost host) {
        super(0);
        this.$this_viewModelStore = host;
    }
    @Override
    public Object invoke() {
        boolean isAssemHost;
        if (this.$this_viewModelStore.getCurrentLifeCycleOwner() instanceof AssemHost) {
            isAssemHost = true;
        } else {
            isAssemHost = false;
        }
        // A null owner, or any other type, throws IllegalStateException with Check failed. This
        // check comes before the cast to AssemHost on the next line.
        if (!isAssemHost) {
            throw new IllegalStateException("Check failed.");
        }
        return ((AssemHost) this.$this_viewModelStore.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
