/*
 * Zero-argument Kotlin function that reads the host's context each time it is invoked and converts
 * it with ActivityFragmentUtil.toActivity, so later context changes are reflected.
 */
package app.ui;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ContextScopeGetter extends Lambda<Object> implements Function0<Object> {
    public final LifecycleContextHost host;
    public ContextScopeGetter(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }
    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toActivity(host.getContext());
    }
}
