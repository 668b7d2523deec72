package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows or hides slots 1 and 2 together, with bit 64 and the OTHER_POLL key. These are the same
 * bit and key that OtherPollToggleCallback passes through updateSlotFlags.
 */
public final class OtherPollListCallback extends LambdaBase implements Function1 {
    public OtherPollListCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        if ((Boolean) obj) {
            CardSlotManager.showSlots(ListUtils16.asList(new Integer[]{1, 2}), 64, CardSlotKey.OTHER_POLL);
        } else {
            CardSlotManager.hideSlots(ListUtils16.asList(new Integer[]{1, 2}), 64, CardSlotKey.OTHER_POLL);
        }
        return Unit.INSTANCE;
    }
}
