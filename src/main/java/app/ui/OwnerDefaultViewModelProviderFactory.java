/*
 * Returns the default ViewModelProvider factory of the host's current lifecycle owner, which must
 * be an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerDefaultViewModelProviderFactory extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public OwnerDefaultViewModelProviderFactory(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        LifecycleOwner owner = this.host.getCurrentLifeCycleOwner();
        // Null or any other owner type throws IllegalStateException("Check failed."); there is no
        // fallback factory.
        if ((owner instanceof AssemHost)) {
            return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
        } else {
            throw new IllegalStateException("Check failed.");
        }
    }
}
