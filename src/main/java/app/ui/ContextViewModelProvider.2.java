/*
 * Resolves the activity behind the host's context, then asks the ViewModelRegistry for that
 * activity for the entry keyed by the same activity, once per call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelProvider extends BaseLambda implements Function0 {
    public final LifecycleContextHost $this_vmLazy;

    public ContextViewModelProvider(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_vmLazy = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        HostActivity activity = ActivityFragmentUtil.toActivity(this.$this_vmLazy.getContext());
        return ViewModelRegistry.of(activity).get(activity);
    }
}
