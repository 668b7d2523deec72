package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextStoreSupplier extends LambdaBase implements Function0 {
    public final CellHost host;

    /**
     * Returns the activity-level store, so it is shared by callers with the same host context.
     */
    @Override
    public Object invoke() {
        HostActivity fragmentActivity = 
                FragmentUtil.toActivity(this.host.getContext());
        return fragmentActivity.getViewModelStore();
    }

    public ContextStoreSupplier(final CellHost cell) {
        super(0);
        this.host = cell;
    }
}
