/*
 * Bound function reference that calls getMainColor on an EcSearchFeedCardBase receiver, unboxing a
 * Number argument and boxing the int colour returned.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ColorLookupRefBV extends FunctionReferenceBase implements Function1 {
    public ColorLookupRefBV(Object obj) {
        super(1, obj, EcSearchFeedCardBase.class, "getMainColor", "getMainColor(I)I", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf(((EcSearchFeedCardBase) this.receiver).getMainColor(((Number) obj).intValue()));
    }
}
