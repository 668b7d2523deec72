/*
 * Bound function reference that calls getMainColor on an AbsEcSearchFeedCard receiver, unboxing a
 * Number argument and boxing the int colour returned.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ColorLookupRefBZ extends FunctionReferenceBase implements Function1 {
    public ColorLookupRefBZ(Object obj) {
        super(1, obj, AbsEcSearchFeedCard.class, "getMainColor", "getMainColor(I)I", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf(((AbsEcSearchFeedCard) this.receiver).getMainColor(((Number) obj).intValue()));
    }
}
