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
        Number typeNumber = (Number) msgType;
        Number codeNumber = (Number) subType;
        int type = typeNumber.intValue();
        int code = codeNumber.intValue();
        if (type == 1042) this.resultCode = code;
        return Unit.INSTANCE;
    }
}
