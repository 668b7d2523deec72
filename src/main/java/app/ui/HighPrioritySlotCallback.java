/*
 * Forwards a Boolean flag to the controller's updateSlotFlags with bit 16384 and the
 * HIGH_PRIORITY_SLOT key, then returns Unit as a Kotlin one-argument function.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HighPrioritySlotCallback extends LambdaBase implements Function1 {
    public final SubscriptionPinCardBehavior controller;

    public HighPrioritySlotCallback(SubscriptionPinCardBehavior controller) {
        this.controller = controller;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast means a non-Boolean argument throws ClassCastException.
        controller.updateSlotFlags((Boolean) obj, 16384, CardSlotKey.HIGH_PRIORITY_SLOT);
        return Unit.INSTANCE;
    }
}
