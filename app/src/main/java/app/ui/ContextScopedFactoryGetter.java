/*
 * On each invoke, reads the host's current Context and returns FragmentUtil.toActivity applied to
 * it. Only the host reference is kept between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextScopedFactoryGetter  extends Lambda implements Function0 {

    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        return FragmentUtil.toActivity(this.host.getContext());
    }

    public ContextScopedFactoryGetter(LifecycleContextHost cellHost) {
        super(0);
        this.host = cellHost;
    }
}
