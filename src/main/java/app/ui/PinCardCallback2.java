/*
 * Shows or hides slot 2 with bit 256 and the PIN_CARD key. Unlike the keyboard and lock-screen
 * callbacks, it hides the slot at once rather than after a delay.
 */
package app.ui;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PinCardCallback2 extends LambdaBase implements Function1 {
    public PinCardCallback2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        if ((Boolean) obj) {
            CardSlotManager.showSlots(Collections.singletonList(2), 256, CardSlotKey.PIN_CARD);
        } else {
            CardSlotManager.hideSlots(Collections.singletonList(2), 256, CardSlotKey.PIN_CARD);
        }
        return Unit.INSTANCE;
    }
}
