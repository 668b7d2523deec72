package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * One-argument function that returns its argument unchanged.
 */
public final class PassThroughFunction extends LambdaBase implements Function1 {
    public PassThroughFunction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj;
    }
}
