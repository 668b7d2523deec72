/*
 * Obtains a provider from ViewModelProviderUtil.ofActivity for the activity resolved from the
 * host's Context. It passes null as the second argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ActivityProviderGetter2 extends LambdaBase implements Function0 {
    public final LifecycleContextHost $this_viewModel;

    public ActivityProviderGetter2(LifecycleContextHost host) {
        super(0);
        this.$this_viewModel = host;
    }
    @Override
    public Object invoke() {
        return ViewModelProviderUtil.ofActivity(ActivityFragmentUtil.toActivity(this.$this_viewModel.getContext()), null);
    }
}
