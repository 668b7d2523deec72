/*
 * Zero-argument function converting the host's Context to a FragmentActivity through
 * ActivityFragmentUtil.toActivity; the Context is read afresh on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentContextSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    public FragmentContextSupplier(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toActivity(this.host.getContext());
    }
}
