/*
 * A zero-argument function that derives the host activity from the cell host's context and returns
 * ViewModelProviders2.of(activity).forOwner(activity). The same activity serves as both the source
 * and the owner.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextFragmentVm extends LambdaBase implements Function0 {
    public final CellHost host;

    @Override
    public Object invoke() {
        HostActivity fragmentActivity = FragmentUtil.toActivity(this.host.getContext());
        Object factory = ViewModelProviders2.
                of(fragmentActivity).forOwner(fragmentActivity);
        return factory;
    }

    public ContextFragmentVm(CellHost cell) {
        super(0);
        host = cell;
    }
}
