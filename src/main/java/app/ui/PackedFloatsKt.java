package app.ui;

public final class PackedFloatsKt {
    // first value in the high 32 bits, second in the low 32 bits
    public static final long packFloats(float f, float f2) {
        return (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L);
    }

    /**
     * Halves both packed values, e.g. a size of (400, 300) gives the center (200, 150).
     */
    public static final long halve(long j) {
        return packFloats(Float.intBitsToFloat((int) (j >> 32)) / 2.0f, Float.intBitsToFloat((int) (j & 4294967295L)) / 2.0f);
    }

    /**
     * A rect at the zero origin with the packed size.
     */
    public static final FloatRect2 toRect(long j) {
        return RectFactory.fromOffsetAndSize(0L, j);
    }
}
