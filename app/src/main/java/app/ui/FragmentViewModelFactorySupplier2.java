/*
 * Converts the host's current lifecycle owner to a Fragment on each invoke and returns what
 * AbilityScope.tagOf gives for that fragment, passing null as the second argument.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactorySupplier2 extends Lambda<Object> implements Function0<Object> {

    public final LifecycleContextHost host;

    public FragmentViewModelFactorySupplier2(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return AbilityScope.tagOf(ActivityFragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner()), null);
    }

}
