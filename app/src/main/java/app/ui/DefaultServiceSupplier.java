package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns whichever activity is on top at the moment of the call.
 */
public final class DefaultServiceSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ActivityStack2.getTopActivity();
    }

    public DefaultServiceSupplier() {
        super(0);
    }
}
