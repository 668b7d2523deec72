/*
 * Returns the default ViewModel factory of the host's current lifecycle owner, which must be an
 * AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerDefaultFactoryGetter1 extends LambdaBase implements Function0 {
    public final LifecycleContextHost $this_factory;

    public OwnerDefaultFactoryGetter1(LifecycleContextHost host) {
        super(0);
        this.$this_factory = host;
    }
    @Override
    public Object invoke() {
        boolean isAssemHost;
        if (this.$this_factory.getCurrentLifeCycleOwner() instanceof AssemHost) {
            isAssemHost = true;
        } else {
            isAssemHost = false;
        }
        // A null owner, or any other type, throws IllegalStateException with Check failed. This
        // check comes before the cast to AssemHost on the next line.
        if (!isAssemHost) {
            throw new IllegalStateException("Check failed.");
        }
        return ((AssemHost) this.$this_factory.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
    }
}
