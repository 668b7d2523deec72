/*
 * Zero-argument function that turns the host's current lifecycle owner into a Fragment and returns
 * AbilityScope.forFragment for it, with null as the second argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelLookup extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    public FragmentViewModelLookup(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        return AbilityScope.forFragment(ActivityFragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner()), null);
    }
}
