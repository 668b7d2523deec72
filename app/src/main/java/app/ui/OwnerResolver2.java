/*
 * Turns the host's current lifecycle owner into a Fragment with ActivityFragmentUtil.toFragment
 * and returns that fragment; the owner is fetched again on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerResolver2 extends Lambda implements Function0 {
    public final LifecycleContextHost $this_resolve;

    public OwnerResolver2(LifecycleContextHost host) {
        super(0);
        this.$this_resolve = host;
    }
    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toFragment(this.$this_resolve.getCurrentLifeCycleOwner());
    }
}
