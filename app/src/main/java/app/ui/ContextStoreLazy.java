/*
 * Resolves the host's context to an activity with ActivityFragmentUtil.toActivity and returns that
 * activity's ViewModelStore.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContextStoreLazy extends Lambda implements Function0 {
    public final LifecycleContextHost $host;

    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toActivity($host.getContext()).getViewModelStore();
    }

    /**
     * Only stores the host; the context is not resolved until invoke runs.
     */
    public ContextStoreLazy(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$host = lifecycleContextHost;
    }
}
