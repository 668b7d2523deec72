/*
 * Resolves the host's context to an activity on each invoke, so the lookup waits until call time
 * instead of happening when the supplier is built.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContextSupplier extends Lambda<Object> implements Function0<Object> {

    public final LifecycleContextHost host;

    public ContextSupplier(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toActivity(this.host.getContext());
    }

}
