package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultFalseSupplierA extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        // A constant supplier, so isDefaultFalseEnabled always reports false.
        return Boolean.FALSE;
    }

    public DefaultFalseSupplierA() {
        super(0);
    }
}
