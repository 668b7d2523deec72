/*
 * Returns the ViewModelStore of the object ActivityFragmentUtil.toActivity derives from the host's
 * context; the context is read on each invoke, so the store follows the host's current context.
 */
package app.ui;



import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContextViewModelStore2 extends Lambda implements Function0 {
    public final LifecycleContextHost $target;

    public ContextViewModelStore2(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$target = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ActivityFragmentUtil.toActivity(this.$target.getContext()).getViewModelStore();
    }
}
