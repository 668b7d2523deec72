/*
 * Creates an AbilityScope for the fragment behind the host's current lifecycle owner. The owner is
 * read when this is invoked and converted with ActivityFragmentUtil.fragmentOf, and forFragment
 * always receives null as its second argument.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProviderLambda1 extends Lambda implements Function0 {
    public final LifecycleContextHost scope;

    public FragmentProviderLambda1(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.scope = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.scope.getCurrentLifeCycleOwner();
        return AbilityScope.forFragment(ActivityFragmentUtil.fragmentOf(currentLifeCycleOwner), null);
    }
}
