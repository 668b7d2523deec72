/*
 * Converts the host's current lifecycle owner to a Fragment and returns that fragment's own
 * ViewModelStore. The store therefore belongs to the fragment rather than to its activity.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreSupplierTwo extends Lambda implements Function0 {
    public final LifecycleContextHost $this_forFragment;

    public FragmentStoreSupplierTwo(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_forFragment = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ActivityFragmentUtil.toFragment(this.$this_forFragment.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
