package app.ui;

import kotlin.Unit;

/**
 * resultCode stays 0 until a type-1042 call arrives. Non-Number arguments throw
 * ClassCastException.
 */
public final class ResultCodeListener implements FourArgCallback {
    public int resultCode;

    // Keeps the second argument of the last call whose message type is 1042.
    @Override
    public final Object invoke(Object msgType, Object subType, Object p3, Object error) {
        Number num1 = (Number) msgType;
        Number num2 = (Number) subType;
        int intValue1 = num1.intValue();
        int intValue2 = num2.intValue();
        if (intValue1 == 1042) this.resultCode = intValue2;
        return Unit.INSTANCE;
    }
}
