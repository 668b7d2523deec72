/*
 * Returns what ActivityFragmentUtil.fromOwner derives from the host's current lifecycle owner,
 * reading that owner at call time and not when the object is constructed.
 */
package app.ui;



import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OwnerLambda extends Lambda implements Function0 {
    public final LifecycleContextHost $target;

    public OwnerLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$target = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ActivityFragmentUtil.fromOwner(this.$target.getCurrentLifeCycleOwner());
    }
}
