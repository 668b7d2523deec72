/*
 * Defers turning the host's context into an activity until invoke, so each call re-reads
 * getContext() and returns whatever ActivityFragmentUtil.toActivity yields for it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextActivitySupplier extends Lambda implements Function0 {
    public final LifecycleContextHost $this_buildActivitySupplier;

    public ContextActivitySupplier(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_buildActivitySupplier = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ActivityFragmentUtil.toActivity(this.$this_buildActivitySupplier.getContext());
    }
}
