/*
 * A zero-argument function that derives a FragmentActivity from the host's context and returns
 * whatever AbilityScope.ofActivity builds for that activity, passing null as its second argument.
 */
package app.ui;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelFactory3 extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        FragmentActivity fragmentActivity = FragmentUtil.toActivity(this.host.getContext());
        // The result is typed as Object because the function returns it unchanged to its caller.
        Object factory = AbilityScope.ofActivity(fragmentActivity,
                null);
        return factory;
    }

    public ContextViewModelFactory3(final LifecycleContextHost cell) {
        super(0);
        this.host = cell;
    }
}
