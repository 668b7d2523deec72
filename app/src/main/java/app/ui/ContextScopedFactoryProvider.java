package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextScopedFactoryProvider  extends LambdaBase implements Function0 {

    public final LifecycleContextHost host;

    /**
     * The host's context is read on each call rather than stored in this object.
     */
    @Override
    public Object invoke() {
        return FragmentUtil.toActivity(this.host.getContext());
    }

    public ContextScopedFactoryProvider(LifecycleContextHost cellHost) {
        super(0);
        this.host = cellHost;
    }
}
