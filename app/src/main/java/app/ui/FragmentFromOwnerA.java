/*
 * Returns the host's current lifecycle owner as a Fragment through ActivityFragmentUtil. The owner
 * is read on each invoke, so a later change of owner is picked up.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentFromOwnerA extends Lambda implements Function0 {
    public final LifecycleContextHost $this_resolveFragment;

    public FragmentFromOwnerA(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_resolveFragment = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        return ActivityFragmentUtil.toFragment(this.$this_resolveFragment.getCurrentLifeCycleOwner());
    }
}
