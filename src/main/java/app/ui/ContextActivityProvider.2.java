/*
 * Returns the activity that ActivityFragmentUtil.toActivity derives from the host's context, read
 * again on every call rather than captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextActivityProvider extends BaseLambda implements Function0 {
    public final LifecycleContextHost $this_vmLazy;

    public ContextActivityProvider(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_vmLazy = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        return ActivityFragmentUtil.toActivity(this.$this_vmLazy.getContext());
    }
}
