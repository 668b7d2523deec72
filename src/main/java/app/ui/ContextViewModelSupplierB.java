/*
 * Resolves the host's context to its HostActivity. It then asks the ViewModelRegistry bound to
 * that activity for the entry keyed by the activity itself.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelSupplierB extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public ContextViewModelSupplierB(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        HostActivity activity = ActivityFragmentUtil.toActivity(this.host.getContext());
        return ViewModelRegistry.of(activity).get(activity);
    }
}
