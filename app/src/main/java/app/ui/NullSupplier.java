package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Always returns null; used as the initializer of a lazily created value.
 */
public final class NullSupplier extends LambdaBase implements Function0 {
    public NullSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return null;
    }
}
