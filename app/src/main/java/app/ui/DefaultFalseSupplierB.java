package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultFalseSupplierB extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        // A constant supplier backing defaultFalseB that always yields Boolean.FALSE.
        return Boolean.FALSE;
    }

    public DefaultFalseSupplierB() {
        super(0);
    }
}
