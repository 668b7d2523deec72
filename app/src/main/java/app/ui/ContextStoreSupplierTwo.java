/*
 * Returns the ViewModelStore of the activity reached from the host's context. The lookup runs on
 * every invoke, so the store belongs to whichever activity the context resolves to at that moment.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextStoreSupplierTwo extends Lambda implements Function0 {
    public final LifecycleContextHost $this_forFragment;

    public ContextStoreSupplierTwo(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_forFragment = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ActivityFragmentUtil.toActivity(this.$this_forFragment.getContext()).getViewModelStore();
    }
}
