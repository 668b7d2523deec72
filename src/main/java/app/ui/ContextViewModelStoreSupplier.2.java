package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelStoreSupplier extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public ContextViewModelStoreSupplier(LifecycleContextHost lifecycleContextHost) {
        this.host = lifecycleContextHost;
        super(0);
    }

    /**
     * Uses the activity's store, so entries outlive any single fragment of that activity.
     */
    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toActivity(this.host.getContext()).getViewModelStore();
    }
}
