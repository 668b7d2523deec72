/*
 * Returns the ViewModelStore of the activity that ActivityFragmentUtil.toActivity derives from the
 * host's context.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContextViewModelStore extends Lambda implements Function0 {
    public final LifecycleContextHost $host;

    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toActivity($host.getContext()).getViewModelStore();
    }

    /**
     * The host is kept, not the activity, so invoke reads the host's current context.
     */
    public ContextViewModelStore(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$host = lifecycleContextHost;
    }
}
