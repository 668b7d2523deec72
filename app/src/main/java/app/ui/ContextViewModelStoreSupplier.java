/*
 * Returns, on each invoke, the view model store of the activity derived from the host's current
 * context, so the store is looked up at call time rather than captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelStoreSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost $this_buildViewModelStore;

    public ContextViewModelStoreSupplier(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_buildViewModelStore = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ActivityFragmentUtil.toActivity(this.$this_buildViewModelStore.getContext()).getViewModelStore();
    }
}
