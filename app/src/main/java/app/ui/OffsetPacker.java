package app.ui;

public final class OffsetPacker {
    // x in the high 32 bits, y in the low 32 bits
    public static final long packOffset(float x, float y) {
        long high = Float.floatToRawIntBits(x);
        int low = Float.floatToRawIntBits(y);
        // Masking y keeps its sign extension from overwriting x in the high half.
        return low & 0xFFFFFFFFL | high << 32;
    }
}
