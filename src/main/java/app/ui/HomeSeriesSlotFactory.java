/*
 * Creates a new HomeSeriesSlot per call; AdSlotRegistry uses it to build its lazy home series
 * slot.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HomeSeriesSlotFactory extends LambdaBase implements Function0 {
    public HomeSeriesSlotFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new HomeSeriesSlot();
    }
}
