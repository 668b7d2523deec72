/*
 * Zero-argument predicate that returns a boxed Boolean, true only when the stored action equals
 * BookingAction.CLICK; a null action gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ClickStateCheck extends LambdaBase implements Function0 {
    public final BookingAction eventType;

    public ClickStateCheck(BookingAction action) {
        super(0);
        this.eventType = action;
    }

    @Override
    public final Object invoke() {
        return eventType == BookingAction.CLICK;
    }
}
