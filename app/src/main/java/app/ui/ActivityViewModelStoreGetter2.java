/*
 * Zero-argument function that, on each invoke, turns the host's current lifecycle owner into a
 * Fragment and returns that fragment's ViewModelStore.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreGetter2 extends Lambda implements Function0 {
    public final LifecycleContextHost $this_viewModelStore;

    public ActivityViewModelStoreGetter2(LifecycleContextHost host) {
        super(0);
        this.$this_viewModelStore = host;
    }
    @Override
    public Object invoke() {
        // The owner is read when invoke runs, not at construction, so a later change of owner is
        // picked up.
        return ActivityFragmentUtil.toFragment(this.$this_viewModelStore.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
