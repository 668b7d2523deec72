/*
 * Returns the ViewModelStore of the host's current lifecycle owner once that owner is confirmed to
 * be an AssemHost; any other owner, null included, ends in IllegalStateException.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStore2 extends _0mlQ implements Function0 {
    public final LifecycleContextHost $target;

    public OwnerViewModelStore2(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$target = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.$target.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return ((AssemHost) this.$target.getCurrentLifeCycleOwner()).getViewModelStore();
        }
        throw new IllegalStateException("Check failed.");
    }
}
