/*
 * Turns the host's context into its activity and returns the entry that the activity's registry
 * holds for the activity itself as owner.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextActivityViewModelLookup extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public ContextActivityViewModelLookup(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        Context c = this.host.getContext();
        HostActivity activity = HostResolver.toActivity(c);
        // The same activity serves both as the registry source and as the owner key.
        return ViewModelRegistry2.of(activity).forOwner(activity);
    }
}
