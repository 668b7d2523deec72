package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Always returns null, for callers that expect a Function0 yielding nothing.
 */
public final class NullResultInvoker extends LambdaBase implements Function0 {
    public NullResultInvoker() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
