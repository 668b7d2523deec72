/*
 * Resolves the activity behind the host's context through ActivityFragmentUtil.toActivity each
 * time it is invoked, so the lookup waits until the value is needed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextLambda2 extends Lambda implements Function0 {

    public final LifecycleContextHost host;

    public ContextLambda2(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        LifecycleContextHost receiver = this.host;
        return ActivityFragmentUtil.toActivity(receiver.getContext());
    }
}
