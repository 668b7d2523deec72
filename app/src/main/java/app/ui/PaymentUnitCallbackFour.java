package app.ui;

import kotlin.Unit;

public final class PaymentUnitCallbackFour extends LambdaBase implements FourArgCallback {
    public PaymentUnitCallbackFour() {
        super(4);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        return Unit.INSTANCE;
    }
}
