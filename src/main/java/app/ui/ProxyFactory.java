/*
 * Zero-argument factory returning a new ProxyImpl on every invoke; nothing is cached between
 * calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProxyFactory extends LambdaBase implements Function0 {
    public ProxyFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ProxyImpl();
    }
}
