/*
 * Zero-argument function that returns a new DelayRegionStrategy on each invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NujStrategyFactory extends LambdaBase implements Function0<Object> {
    public NujStrategyFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DelayRegionStrategy();
    }
}
