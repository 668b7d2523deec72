/*
 * Converts the host's current lifecycle owner to a Fragment with ActivityFragmentUtil.toFragment,
 * fetching the owner at each invoke rather than at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentLifecycleSupplierB extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    public FragmentLifecycleSupplierB(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner());
    }
}
