/*
 * Returns the ViewModelStore of the activity resolved from the host's Context. Callers therefore
 * get the activity-level store, and the context is read anew on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelStoreGetter2 extends Lambda implements Function0 {
    public final LifecycleContextHost $this_viewModelStore;

    public ContextViewModelStoreGetter2(LifecycleContextHost host) {
        super(0);
        this.$this_viewModelStore = host;
    }
    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toActivity(this.$this_viewModelStore.getContext()).getViewModelStore();
    }
}
