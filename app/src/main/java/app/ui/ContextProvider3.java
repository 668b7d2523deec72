/*
 * Returns the object ActivityFragmentUtil.toActivity derives from the host's context, reading the
 * context at call time, so the result follows whatever context the host holds at that moment.
 */
package app.ui;



import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContextProvider3 extends Lambda implements Function0 {
    public final LifecycleContextHost $target;

    public ContextProvider3(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$target = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ActivityFragmentUtil.toActivity(this.$target.getContext());
    }
}
