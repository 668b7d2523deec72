/*
 * On each invoke, reads the host's current lifecycle owner and returns
 * FragmentUtil.fromLifecycleOwner applied to it. The owner is not checked for null here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerScopedFactoryGetter  extends Lambda implements Function0 {

    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        return FragmentUtil.fromLifecycleOwner(this.host.getCurrentLifeCycleOwner());
    }

    public OwnerScopedFactoryGetter(LifecycleContextHost cellHost) {
        super(0);
        this.host = cellHost;
    }
}
