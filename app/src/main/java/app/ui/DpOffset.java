/*
 * Holds two Dp floats packed into one long, x in the upper 32 bits and y in the lower, compares
 * them by the raw bits and prints each half through Dp.toDpString.
 */
package app.ui;

public final class DpOffset {
    public static final int ZERO = 0;
    public final long packedValue;

    public DpOffset(long j) {
        this.packedValue = j;
    }

    public final boolean equals(Object obj) {
        // Equality is on the whole long, so two NaN halves with different bit patterns compare
        // unequal.
        return (obj instanceof DpOffset) && this.packedValue == ((DpOffset) obj).packedValue;
    }

    public final int hashCode() {
        return ViewUtils5.hashLong(this.packedValue);
    }

    public final String toString() {
        long j = this.packedValue;
        // both packed halves are NaN
        if (j == 9205357640488583168L) {
            return "DpOffset.Unspecified";
        }
        StringBuilder sbAppend = StringBuilderUtils.newBuilder().append('(');
        // Shifting right by 32 recovers x and masking with 4294967295L recovers y, so x=4, y=2.5
        // prints (4.0.dp, 2.5.dp).
        sbAppend.append(Dp.toDpString(Float.intBitsToFloat((int) (j >> 32))));
        sbAppend.append(", ");
        sbAppend.append(Dp.toDpString(Float.intBitsToFloat((int) (this.packedValue & 4294967295L))));
        sbAppend.append(')');
        return StringBuilderUtils.build(sbAppend);
    }
}
