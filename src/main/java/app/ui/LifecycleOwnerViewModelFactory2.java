package app.ui;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerViewModelFactory2 extends LambdaBase implements Function0 {
    public final CellHost host;

    /**
     * Same as the builder variant: the result comes from the current owner treated as a fragment.
     */
    @Override
    public Object invoke() {
        return FragmentAbilityHost.ofFragment(
                FragmentUtil.asFragment(host.getCurrentLifeCycleOwner()), null);
    }

    public LifecycleOwnerViewModelFactory2(CellHost cell) {
        super(0);
        this.host = cell;
    }
}
