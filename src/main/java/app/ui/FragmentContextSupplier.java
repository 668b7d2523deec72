package app.ui;

import kotlin.jvm.functions.Function0;

public final class FragmentContextSupplier extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public FragmentContextSupplier(LifecycleContextHost lifecycleContextHost) {
        this.host = lifecycleContextHost;
        super(0);
    }

    /**
     * Resolved on every call, so it follows the host's current context.
     */
    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toActivity(this.host.getContext());
    }
}
