/*
 * Forwards a Boolean flag to updateSlotFlags with bit 32 and the OTHER_POLL key.
 * OtherPollToggleCallback uses bit 64 under the same key.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OtherPollStateCallback extends LambdaBase implements Function1 {
    public final SubscriptionPinCardBehavior controller;

    public OtherPollStateCallback(SubscriptionPinCardBehavior controller) {
        this.controller = controller;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        controller.updateSlotFlags((Boolean) obj, 32, CardSlotKey.OTHER_POLL);
        return Unit.INSTANCE;
    }
}
