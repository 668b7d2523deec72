package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function that always returns Boolean.FALSE.
 */
public final class FalseSupplierA extends LambdaBase implements Function0 {
    public static final int ARITY = 0;

    static {
        new FalseSupplierA();
    }

    public FalseSupplierA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
