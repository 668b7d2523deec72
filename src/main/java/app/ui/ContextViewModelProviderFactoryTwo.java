/*
 * Each invoke maps the host's context to its activity and passes that activity, with a null second
 * argument, to AbilityScope.forActivity, returning the result unchanged.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelProviderFactoryTwo extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public ContextViewModelProviderFactoryTwo(LifecycleContextHost host) {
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
