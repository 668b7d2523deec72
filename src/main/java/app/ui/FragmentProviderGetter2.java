/*
 * Obtains a provider from ViewModelProviderUtil.ofFragment for the fragment made from the host's
 * current lifecycle owner, passing null as the second argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FragmentProviderGetter2 extends LambdaBase implements Function0 {
    public final LifecycleContextHost $this_viewModel;

    public FragmentProviderGetter2(LifecycleContextHost host) {
        super(0);
        this.$this_viewModel = host;
    }
    @Override
    public Object invoke() {
        return ViewModelProviderUtil.ofFragment(ActivityFragmentUtil.toFragment(this.$this_viewModel.getCurrentLifeCycleOwner()), null);
    }
}
