package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its single argument as is; null in gives null out.
 */
public final class PassThroughFunction extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

    public PassThroughFunction() {
        super(1);
    }
}
