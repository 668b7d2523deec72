package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns the same AssemType reference given at construction, on every call.
 */
public final class FieldSupplier3 extends LambdaBase implements Function0 {
    public final AssemType assemType;

    public FieldSupplier3(AssemType as) {
        super(0);
        assemType = as;
    }

    @Override
    public Object invoke() {
        return assemType;
    }
}
