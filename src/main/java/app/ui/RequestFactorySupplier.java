/*
 * A zero-argument function that returns a new ImageSpeedTracker each time invoke is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RequestFactorySupplier extends LambdaBase implements Function0 {
    @Override
    public ImageSpeedTracker invoke() {
        return new ImageSpeedTracker();
    }

    public RequestFactorySupplier() {
        super(0);
    }
}
