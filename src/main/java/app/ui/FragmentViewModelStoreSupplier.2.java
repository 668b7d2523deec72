package app.ui;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelStoreSupplier extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public FragmentViewModelStoreSupplier(LifecycleContextHost lifecycleContextHost) {
        this.host = lifecycleContextHost;
        super(0);
    }

    /**
     * Uses the fragment's own store, so entries stay separate from the activity-scoped store.
     */
    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
