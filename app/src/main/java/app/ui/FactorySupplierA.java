/*
 * Builds an AbilityScope for the FragmentActivity obtained from the host's context, passing null
 * as the second argument. The context is resolved on each call to invoke, not at construction.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactorySupplierA extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    public FactorySupplierA(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        FragmentActivity activity = ActivityFragmentUtil.toActivity(this.host.getContext());
        return AbilityScope.ofActivity(activity, null);
    }
}
