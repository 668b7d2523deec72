/*
 * On each call, supplies the FragmentActivity behind the host's context as converted by
 * ActivityFragmentUtil.toActivity, reading the host at invoke time rather than at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextProvider5 extends Lambda implements Function0 {

    public final LifecycleContextHost owner;

    public ContextProvider5(LifecycleContextHost lifecycleContextHost) {
        super(0);
        owner = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        return ActivityFragmentUtil.toActivity(owner.getContext());
    }
}
