/*
 * Serves as a four-argument callback that ignores all its arguments and returns Unit, so invoking
 * it has no effect.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PaymentUnitCallbackFour extends Lambda implements FourArgCallback {
    public PaymentUnitCallbackFour() {
        super(4);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        return Unit.INSTANCE;
    }
}
