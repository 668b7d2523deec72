/*
 * Zero-argument function that returns the shared DefaultValueHolder.VALUE on every invoke;
 * super(0) records its arity.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider4 extends LambdaBase implements Function0 {

    public DefaultValueProvider4() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DefaultValueHolder.VALUE;
    }
}
