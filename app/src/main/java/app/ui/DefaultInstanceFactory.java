package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument lambda that returns a new DefaultInstance on every call.
 */
public final class DefaultInstanceFactory extends LambdaBase implements Function0 {
    public DefaultInstanceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DefaultInstance();
    }
}
