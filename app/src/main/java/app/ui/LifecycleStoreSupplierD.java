/*
 * Returns the ViewModelStore of the Fragment that the host's current lifecycle owner converts to.
 * The owner is looked up again on each call to invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleStoreSupplierD extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    public LifecycleStoreSupplierD(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
