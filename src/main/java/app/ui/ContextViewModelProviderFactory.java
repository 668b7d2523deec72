/*
 * Resolves the host's context to its activity and returns AbilityScope.forActivity for it, with
 * null as the second argument, computed again on each invoke.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelProviderFactory extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public ContextViewModelProviderFactory(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        Context c = this.host.getContext();
        HostActivity activity = HostResolver.toActivity(c);
        return AbilityScope.forActivity(activity, null);
    }
}
