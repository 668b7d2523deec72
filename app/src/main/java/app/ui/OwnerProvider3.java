/*
 * Returns the host's current lifecycle owner, converted to a Fragment by
 * ActivityFragmentUtil.toFragment, reading the owner afresh on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider3 extends Lambda implements Function0 {

    public final LifecycleContextHost owner;

    public OwnerProvider3(LifecycleContextHost lifecycleContextHost) {
        super(0);
        owner = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        return ActivityFragmentUtil.toFragment(owner.getCurrentLifeCycleOwner());
    }
}
