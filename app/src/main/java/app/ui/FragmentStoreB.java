/*
 * Reads the host's current owner as a Fragment on each invoke and returns that fragment's
 * ViewModelStore, which scopes ViewModels to the fragment.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentStoreB extends Lambda implements Function0 {
    public final LifecycleContextHost $this_resolveStore;

    public FragmentStoreB(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_resolveStore = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        return ActivityFragmentUtil.toFragment(this.$this_resolveStore.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
