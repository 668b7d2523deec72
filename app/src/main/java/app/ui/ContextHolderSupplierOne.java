/*
 * Resolves the host's context to a FragmentActivity through ActivityFragmentUtil.toActivity and
 * returns it. The lookup runs at each invoke, so it follows the context at call time rather than
 * at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextHolderSupplierOne extends Lambda implements Function0 {
    public final LifecycleContextHost $this_forFragment;

    public ContextHolderSupplierOne(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_forFragment = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ActivityFragmentUtil.toActivity(this.$this_forFragment.getContext());
    }
}
