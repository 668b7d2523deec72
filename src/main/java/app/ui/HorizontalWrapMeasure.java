/*
 * Converts a packed Dimension3 into a PackedIntOffset whose x comes from the alignment and whose y
 * is always 0.
 */
package app.ui;

import X._0mlQ;
import X._0nPT;

import kotlin.jvm.functions.Function2;

public final class HorizontalWrapMeasure extends _0mlQ implements Function2 {
    public final HorizontalAlignment alignment;

    public HorizontalWrapMeasure(HorizontalAlignment horizontalAlignment) {
        super(2);
        this.alignment = horizontalAlignment;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The high 32 bits of packedValue serve as the space into which a size of 0 is aligned;
        // for example, a result of 50 becomes 50L << 32.
        long j = ((Dimension3) obj).packedValue;
        _0nPT layoutDirection = (_0nPT) obj2;
        // Aligned x in the high 32 bits, y = 0 in the low 32 bits
        long offset = (long) this.alignment.align(0, (int) (j >> 32), layoutDirection) << 32 | 0 & 4294967295L;
        return new PackedIntOffset(offset);
    }
}
