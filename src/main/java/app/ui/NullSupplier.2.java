package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Takes no argument and always returns null.
 */
public final class NullSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return null;
    }

    public NullSupplier() {
        super(0);
    }
}
