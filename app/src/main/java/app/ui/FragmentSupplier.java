/*
 * Lazily converts the host's current lifecycle owner into a Fragment through
 * ActivityFragmentUtil.toFragment, reading the owner again on each invoke rather than capturing it
 * when constructed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost $this_buildFragmentSupplier;

    public FragmentSupplier(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_buildFragmentSupplier = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ActivityFragmentUtil.toFragment(this.$this_buildFragmentSupplier.getCurrentLifeCycleOwner());
    }
}
