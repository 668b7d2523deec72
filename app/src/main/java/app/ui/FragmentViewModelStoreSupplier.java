/*
 * Returns the view model store of the fragment obtained from the host's current lifecycle owner,
 * looking the owner up again on each invoke so a later owner change is reflected.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost $this_buildViewModelStore;

    public FragmentViewModelStoreSupplier(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_buildViewModelStore = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ActivityFragmentUtil.toFragment(this.$this_buildViewModelStore.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
