/*
 * Returns the result of getDefaultViewModelProviderFactory on the host's current lifecycle owner
 * when that owner is an AssemHost, and throws IllegalStateException for any other owner.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class OwnerProviderFactory extends _0mlQ implements Function0 {
    public final LifecycleContextHost $target;

    public OwnerProviderFactory(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$target = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean isHost;
        // instanceof is false for null, so an absent owner also takes the throwing branch.
        if (this.$target.getCurrentLifeCycleOwner() instanceof AssemHost) {
            isHost = true;
        } else {
            isHost = false;
        }
        if (isHost) {
            return ((AssemHost) this.$target.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
        }
        throw new IllegalStateException("Check failed.");
    }
}
