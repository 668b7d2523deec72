/*
 * Helpers for longs holding two 32-bit halves: packing two ints, adding an int pair to a float
 * pair, and rounding a float pair to ints.
 */
package app.ui;

public final class PackedVectorMath {
    public static final long packInts(int i, int i2) {
        // Masking the low int keeps a negative second value from filling the upper half with sign
        // bits.
        return ((long) i << 32) | (i2 & 4294967295L);
    }

    // adds an integer offset to a float offset, both packed as two 32-bit halves
    public static final long plusPacked(long j, long j2) {
        // Example: (1.5f, 2.0f) plus (3, -1) gives (4.5f, 1.0f); the y half of j2 is read through
        // PackedIntOffset.yValue.
        return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)) + ((int) (j2 >> 32))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) + PackedIntOffset.yValue(j2)) & 4294967295L);
    }

    public static final long roundPacked(long j) {
        // Math.round rounds halves up, so 2.5 gives 3, -2.5 gives -2 and NaN gives 0.
        int iRoundToInt = Math.round(Float.intBitsToFloat((int) (j >> 32)));
        return ((long) iRoundToInt << 32) | (Math.round(Float.intBitsToFloat((int) (j & 4294967295L))) & 4294967295L);
    }
}
