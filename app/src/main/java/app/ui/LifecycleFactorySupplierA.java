/*
 * Builds an AbilityScope for the Fragment that the host's current lifecycle owner converts to,
 * passing null as the second argument. The owner is read again on each call to invoke, so a later
 * owner change is picked up.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleFactorySupplierA extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    public LifecycleFactorySupplierA(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        Fragment fragment = ActivityFragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner());
        return AbilityScope.ofFragment(fragment, null);
    }
}
