/*
 * Zero-argument function that creates a new MeasurementScheduler each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedPlayerFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new MeasurementScheduler();
    }

    public FeedPlayerFactory() {
        super(0);
    }
}
