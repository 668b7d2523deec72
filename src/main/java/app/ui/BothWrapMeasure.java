/*
 * Function that turns a packed Dimension3 and a layout direction into a PackedIntOffset by asking
 * the stored alignment where a zero size sits within that packed value.
 */
package app.ui;

import X._0mlQ;
import X._0nPT;

import kotlin.jvm.functions.Function2;

public final class BothWrapMeasure extends _0mlQ implements Function2 {
    public final ComposeDefaults alignment;

    public BothWrapMeasure(ComposeDefaults composeDefaults) {
        super(2);
        this.alignment = composeDefaults;
    }

    public final Object invoke(Object obj, Object obj2) {
        return new PackedIntOffset(this.alignment.align(0L, ((Dimension3) obj).packedValue, (_0nPT) obj2));
    }
}
