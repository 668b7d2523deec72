package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that always returns an empty string.
 */
public final class EmptyStringSupplier2 extends LambdaBase implements Function0 {
    public EmptyStringSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        String str = "";
        return str;
    }
}
