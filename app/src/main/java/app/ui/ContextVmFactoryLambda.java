/*
 * Produces the activity-level factory from AbilityScope for the activity behind the host's
 * context.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextVmFactoryLambda extends Lambda implements Function0 {

    public final LifecycleContextHost host;

    public ContextVmFactoryLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        LifecycleContextHost receiver = this.host;
        // The second argument to forActivity is null, and the activity is looked up again on each
        // call rather than cached.
        return AbilityScope.forActivity(ActivityFragmentUtil.toActivity(receiver.getContext()), null);
    }
}
