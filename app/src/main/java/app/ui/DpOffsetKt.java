package app.ui;

public final class DpOffsetKt {
    public static final long packDpOffset(float f, float f2) {
        // The mask stops a negative low int from sign-extending over the high half.
        return ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
    }
}
