/*
 * Packs two floats into one long, x high and y low; masking y's bits keeps a negative y from
 * overwriting x.
 */
package app.ui;

public final class DpOffsetKt {
    public static final long packDpOffset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }
}
