/*
 * Builds a fragment-scoped factory through AbilityScope.forFragment for the fragment taken from
 * the host's current lifecycle owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentVmFactoryLambda extends Lambda implements Function0 {

    public final LifecycleContextHost host;

    public FragmentVmFactoryLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        LifecycleContextHost receiver = this.host;
        // The owner is read at call time and turned into a Fragment first, and the second argument
        // to forFragment is null.
        LifecycleOwner lifecycleOwner = receiver.getCurrentLifeCycleOwner();
        return AbilityScope.forFragment(ActivityFragmentUtil.toFragment(lifecycleOwner), null);
    }
}
