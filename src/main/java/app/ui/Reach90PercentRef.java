/*
 * Adapts AlphaVideoComponent.handleReach90Percent to a no-argument function that calls it on the
 * stored receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Reach90PercentRef extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        ((AlphaVideoComponent) receiver).handleReach90Percent();
        return Unit.INSTANCE;
    }

    public Reach90PercentRef(AlphaVideoComponent receiver) {
        super(0, receiver, AlphaVideoComponent.class, "handleReach90Percent", "handleReach90Percent()V", 0);
    }
}
