/*
 * Resolves the host's context to a HostActivity through HostResolver and returns that activity;
 * the context is read at invoke time, not at construction.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextFragmentLookup3 extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public ContextFragmentLookup3(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        Context c = this.host.getContext();
        HostActivity activity = HostResolver.toActivity(c);
        return activity;
    }
}
