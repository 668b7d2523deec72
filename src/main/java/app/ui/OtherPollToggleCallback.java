/*
 * Forwards a Boolean flag to updateSlotFlags with bit 64 and the OTHER_POLL key.
 * OtherPollStateCallback sets bit 32 under the same key.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OtherPollToggleCallback extends LambdaBase implements Function1 {
    public final SubscriptionPinCardBehavior controller;

    public OtherPollToggleCallback(SubscriptionPinCardBehavior controller) {
        this.controller = controller;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        controller.updateSlotFlags((Boolean) obj, 64, CardSlotKey.OTHER_POLL);
        return Unit.INSTANCE;
    }
}
