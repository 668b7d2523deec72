/*
 * Yields the ViewModelStore of the fragment behind the host's current lifecycle owner, looked up
 * on every call, so view models kept through it share that fragment's store.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelStore extends Lambda implements Function0 {
    public final LifecycleContextHost $this_vmLazy;

    public FragmentViewModelStore(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_vmLazy = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = ActivityFragmentUtil.toFragment(this.$this_vmLazy.getCurrentLifeCycleOwner());
        return fragment.getViewModelStore();
    }
}
