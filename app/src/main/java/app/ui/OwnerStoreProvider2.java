/*
 * Returns the ViewModelStore of the fragment obtained from the host's current lifecycle owner,
 * looking it up again on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider2 extends Lambda implements Function0 {

    public final LifecycleContextHost owner;

    public OwnerStoreProvider2(LifecycleContextHost lifecycleContextHost) {
        super(0);
        owner = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        return ActivityFragmentUtil.toFragment(owner.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
