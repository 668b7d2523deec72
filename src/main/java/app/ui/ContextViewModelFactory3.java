package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelFactory3 extends LambdaBase implements Function0 {
    public final CellHost host;

    /**
     * Uses the host context's activity, not the current lifecycle owner, as the source, with null
     * as the second argument.
     */
    @Override
    public Object invoke() {
        HostActivity fragmentActivity = FragmentUtil.toActivity(this.host.getContext());
        Object factory = FragmentAbilityHost.ofActivity(fragmentActivity,
                null);
        return factory;
    }

    public ContextViewModelFactory3(final CellHost cell) {
        super(0);
        this.host = cell;
    }
}
