/*
 * Returns the activity that ActivityFragmentUtil.toActivity derives from the host's context.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContextViewModelStoreOwnerLazy extends Lambda implements Function0 {
    public final LifecycleContextHost $host;

    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toActivity($host.getContext());
    }

    /**
     * Holds the host only, so the conversion runs each time invoke is called, not at construction.
     */
    public ContextViewModelStoreOwnerLazy(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$host = lifecycleContextHost;
    }
}
