/*
 * Supplies the fragment behind the host's current lifecycle owner. The owner is read at call time,
 * passed to ActivityFragmentUtil.fragmentOf, and its result is returned unchanged.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentLambda2 extends Lambda implements Function0 {
    public final LifecycleContextHost scope;

    public FragmentLambda2(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.scope = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.scope.getCurrentLifeCycleOwner();
        return ActivityFragmentUtil.fragmentOf(currentLifeCycleOwner);
    }
}
