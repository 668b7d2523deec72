/*
 * Returns the ViewModelStore of the activity obtained from the host's context. The context is
 * resolved again each time invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreSupplierB extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    public StoreSupplierB(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toActivity(this.host.getContext()).getViewModelStore();
    }
}
