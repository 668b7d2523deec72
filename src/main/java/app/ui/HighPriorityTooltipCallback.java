/*
 * Forwards a Boolean flag to the controller's updateSlotFlags with bit 32768 and the
 * HIGH_PRIORITY_TOOLTIP key. That bit sits directly above the 16384 used for HIGH_PRIORITY_SLOT.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HighPriorityTooltipCallback extends LambdaBase implements Function1 {
    public final SubscriptionPinCardBehavior controller;

    public HighPriorityTooltipCallback(SubscriptionPinCardBehavior controller) {
        this.controller = controller;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        controller.updateSlotFlags((Boolean) obj, 32768, CardSlotKey.HIGH_PRIORITY_TOOLTIP);
        return Unit.INSTANCE;
    }
}
