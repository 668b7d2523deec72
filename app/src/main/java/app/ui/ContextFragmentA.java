/*
 * Returns the FragmentActivity found from the host's context. The lookup runs again on every
 * invoke, so it reflects the context at call time.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContextFragmentA extends Lambda implements Function0 {
    public final LifecycleContextHost $this_resolveActivity;

    public ContextFragmentA(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_resolveActivity = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        return ActivityFragmentUtil.toActivity(this.$this_resolveActivity.getContext());
    }
}
