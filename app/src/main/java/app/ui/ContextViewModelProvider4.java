/*
 * A zero-argument function that returns what AbilityScope.ofActivity builds for the activity
 * derived from the host's context, with null as the second argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelProvider4 extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        return AbilityScope.
                ofActivity(FragmentUtil.toActivity(host.getContext()), null);
    }

    public ContextViewModelProvider4(LifecycleContextHost cell) {
        super(0);
        host = cell;
    }
}
