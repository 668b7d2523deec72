/*
 * Packs two floats into one long, with the first float's raw bits in the high half and the
 * second's in the low half.
 */
package app.ui;

public final class PackedOffset {
    public static final long packFloats(float f, float f2) {
        long j = Float.floatToRawIntBits(f);
        // The mask stops a negative second float, such as -1.0f, from sign-extending into the high
        // half.
        long packed = (Float.floatToRawIntBits(f2) & 4294967295L) | (j << 32);
        // reading Zero initialises TransformOrigin
        int i = TransformOrigin.Zero;
        return packed;
    }
}
