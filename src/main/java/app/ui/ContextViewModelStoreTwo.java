/*
 * Each invoke resolves the host's context to its activity and hands back the activity's
 * ViewModelStore; the context is not cached between calls.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelStoreTwo extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public ContextViewModelStoreTwo(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        Context c = this.host.getContext();
        HostActivity activity = HostResolver.toActivity(c);
        return activity.getViewModelStore();
    }
}
