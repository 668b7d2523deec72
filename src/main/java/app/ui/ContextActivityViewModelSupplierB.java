/*
 * Resolves the host's context to a HostActivity, asks ViewModelProviders2 for that activity's
 * provider, and returns the registry the provider keeps for that same activity.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextActivityViewModelSupplierB extends Lambda implements Function0<Object> {

    public final LifecycleContextHost host;

    public ContextActivityViewModelSupplierB(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        HostActivity activity = ActivityFragmentUtil.toActivity(this.host.getContext());
        return ViewModelProviders2.get(activity).getRegistry(activity);
    }

}
