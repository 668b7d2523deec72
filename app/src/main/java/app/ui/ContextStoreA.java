/*
 * Yields the ViewModelStore of the activity behind the host's context, so ViewModels kept in it
 * follow that activity's lifetime rather than a fragment's.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContextStoreA extends Lambda implements Function0 {
    public final LifecycleContextHost $this_resolveStore;

    public ContextStoreA(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_resolveStore = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        return ActivityFragmentUtil.toActivity(this.$this_resolveStore.getContext()).getViewModelStore();
    }
}
