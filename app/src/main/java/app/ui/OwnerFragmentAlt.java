/*
 * A zero-argument function that reads the host's current lifecycle owner on every invocation and
 * returns it as a fragment through FragmentUtil.asFragment.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentAlt extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        return FragmentUtil.asFragment(this.host.getCurrentLifeCycleOwner());
    }

    public OwnerFragmentAlt(final LifecycleContextHost cell) {
        super(0);
        this.host = cell;
    }
}
