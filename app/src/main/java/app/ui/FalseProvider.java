package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Takes no arguments and always returns Boolean.FALSE.
 */
public final class FalseProvider extends LambdaBase implements Function0 {
    public FalseProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
