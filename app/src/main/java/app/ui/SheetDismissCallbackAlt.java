package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives an int value from the content list and ignores it.
 */
public final class SheetDismissCallbackAlt extends Lambda implements Function1 {
    public SheetDismissCallbackAlt() {
        super(1);
    }

    /**
     * count must be a Number. Another type throws ClassCastException, and null throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object count) {
        ((Number) count).intValue();
        return Unit.INSTANCE;
    }
}
