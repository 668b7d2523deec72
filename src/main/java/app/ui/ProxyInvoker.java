/*
 * Zero-argument function that forwards each invoke to the strategyFactory held by its
 * MultiThresholdStrategy and returns that function's result unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProxyInvoker extends LambdaBase implements Function0 {
    public final MultiThresholdStrategy source;

    public ProxyInvoker(MultiThresholdStrategy source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return source.strategyFactory.invoke();
    }
}
