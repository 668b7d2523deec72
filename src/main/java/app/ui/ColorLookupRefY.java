/*
 * Function reference labelled getMainColor on an EcSearchFullScreenCard. Its invoke reads
 * pageColors at the given index, so an out-of-range index throws.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ColorLookupRefY extends FunctionReferenceBase implements Function1 {
    public ColorLookupRefY(Object obj) {
        super(1, obj, EcSearchFullScreenCard.class, "getMainColor", "getMainColor(I)I", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf(((EcSearchFullScreenCard) this.receiver).pageColors[((Number) obj).intValue()]);
    }
}
