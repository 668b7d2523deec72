package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function whose invoke always returns null.
 */
public final class NullResultFunction extends LambdaBase implements Function0 {
    public NullResultFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
