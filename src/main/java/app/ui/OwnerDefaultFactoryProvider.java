/*
 * Returns the default ViewModelProvider.Factory of the host's current lifecycle owner, which must
 * be an AssemHost; any other owner, null included, throws IllegalStateException "Check failed."
 * before the cast.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerDefaultFactoryProvider extends LambdaBase implements Function0 {

    public final LifecycleContextHost owner;

    public OwnerDefaultFactoryProvider(LifecycleContextHost lifecycleContextHost) {
        super(0);
        owner = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        boolean assemHostBoolean = owner.getCurrentLifeCycleOwner() instanceof AssemHost;
        if (!assemHostBoolean) {
            throw new IllegalStateException("Check failed.");
        }
        return ((AssemHost) owner.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
    }
}
