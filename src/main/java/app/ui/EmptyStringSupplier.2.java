package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Takes no argument and always returns the empty string, never null.
 */
public final class EmptyStringSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return "";
    }

    public EmptyStringSupplier() {
        super(0);
    }
}
