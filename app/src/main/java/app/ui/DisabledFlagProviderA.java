package app.ui;

import kotlin.jvm.functions.Function0;

public final class DisabledFlagProviderA extends LambdaBase implements Function0 {
    public DisabledFlagProviderA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Constant Boolean.FALSE, never null, so callers' Boolean casts and unboxing succeed.
        return Boolean.FALSE;
    }
}
