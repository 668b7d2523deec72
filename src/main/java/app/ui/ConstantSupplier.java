/*
 * A zero-argument function (arity 0 is passed to LambdaBase) that returns DefaultValue.INSTANCE on
 * every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConstantSupplier extends LambdaBase implements Function0 {
    public ConstantSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DefaultValue.INSTANCE;
    }
}
