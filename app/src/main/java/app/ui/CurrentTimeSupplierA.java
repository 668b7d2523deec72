package app.ui;

import kotlin.jvm.functions.Function0;

public final class CurrentTimeSupplierA extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        // Wall-clock milliseconds, so the value jumps if the system clock changes.
        return System.currentTimeMillis();
    }

    public CurrentTimeSupplierA() {
        super(0);
    }
}
