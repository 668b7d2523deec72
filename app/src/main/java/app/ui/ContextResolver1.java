/*
 * On each invoke, reads the host's Context and returns the FragmentActivity that
 * ActivityFragmentUtil.toActivity produces from it; the context is not captured up front.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextResolver1 extends Lambda implements Function0 {
    public final LifecycleContextHost $this_resolveContext;

    public ContextResolver1(LifecycleContextHost host) {
        super(0);
        this.$this_resolveContext = host;
    }
    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toActivity(this.$this_resolveContext.getContext());
    }
}
