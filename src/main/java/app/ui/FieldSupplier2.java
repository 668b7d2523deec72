package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns the same AssemType reference given at construction, on every call.
 */
public final class FieldSupplier2 extends LambdaBase implements Function0 {
    public final AssemType assemType;

    public FieldSupplier2(AssemType as) {
        super(0);
        assemType = as;
    }

    @Override
    public Object invoke() {
        return assemType;
    }
}
