package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlingEnabledLazy extends LambdaBase<Boolean> implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        // Reads FlingHolder's deferred value instead of querying the setting directly.
        return ((Boolean) FlingHolder.lazyFlingDisabled.getValue()).booleanValue();
    }

    public FlingEnabledLazy() {
        super(0);
    }
}
