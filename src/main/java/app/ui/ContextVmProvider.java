/*
 * A zero-argument function that turns the host's context into a HostActivity and returns
 * ViewModelProviders2.of for it, with that same activity passed as the owner to forOwner.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextVmProvider extends LambdaBase implements Function0 {
    public final CellHost host;

    @Override
    public Object invoke() {
        HostActivity fragmentActivity = FragmentUtil.toActivity(host.getContext());
        return 
                ViewModelProviders2.
                        of(fragmentActivity).forOwner(fragmentActivity);
    }

    public ContextVmProvider(CellHost cell) {
        super(0);
        this.host = cell;
    }
}
