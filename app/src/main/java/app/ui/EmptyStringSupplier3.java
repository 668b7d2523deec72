package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyStringSupplier3 extends LambdaBase implements Function0 {
    public EmptyStringSupplier3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Always yields the empty string, never null.
        return "";
    }
}
