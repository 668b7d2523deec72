/*
 * Rect geometry on packed float pairs. One method computes the x/y shift that moves the first rect
 * to cover the second, or aligns their edges. The other scales a size to fit or fill a rect and
 * centers it there.
 */
package app.ui;

public final class RectOffsetMath {
    public static final long overlapOffset(FloatRect floatRect, FloatRect floatRect2) {
        float fIntBitsToFloat;
        float fIntBitsToFloat2;
        // When the first rect is wider, it is shifted just enough to contain the second
        // horizontally. For example, first [20,120] and second [10,50] gives left 20 > 10, so dx =
        // -10. First [0,100] and second [10,50] gives 0.
        if (floatRect.right - floatRect.left > floatRect2.right - floatRect2.left) {
            float f = floatRect.left;
            float f2 = floatRect2.left;
            if (f > f2) {
                fIntBitsToFloat = f2 - f;
            } else {
                float f3 = floatRect.right;
                float f4 = floatRect2.right;
                fIntBitsToFloat = f3 < f4 ? f4 - f3 : 0.0f;
            }
        } else {
            // When the first rect is not wider, the left edges are aligned using the x value in
            // the high half of each packed top-left.
            fIntBitsToFloat = Float.intBitsToFloat((int) (floatRect2.packedTopLeft() >> 32)) - Float.intBitsToFloat((int) (floatRect.packedTopLeft() >> 32));
        }
        // Same rule as the horizontal case, applied to top and bottom.
        if (floatRect.bottom - floatRect.top > floatRect2.bottom - floatRect2.top) {
            float f5 = floatRect.top;
            float f6 = floatRect2.top;
            if (f5 > f6) {
                fIntBitsToFloat2 = f6 - f5;
            } else {
                float f7 = floatRect.bottom;
                float f8 = floatRect2.bottom;
                fIntBitsToFloat2 = f7 < f8 ? f8 - f7 : 0.0f;
            }
        } else {
            // The y value comes from the low half of each packed top-left.
            fIntBitsToFloat2 = Float.intBitsToFloat((int) (floatRect2.packedTopLeft() & 4294967295L)) - Float.intBitsToFloat((int) (floatRect.packedTopLeft() & 4294967295L));
        }
        // Packs dx into the high half and dy into the low half.
        return ((long) Float.floatToRawIntBits(fIntBitsToFloat) << 32) | (Float.floatToRawIntBits(fIntBitsToFloat2) & 4294967295L);
    }

    public static final FloatRect scaleRect(long j, FloatRect floatRect, boolean z) {
        PointOperation contentScale;
        // True selects FILL and false selects FIT. The result is treated as per-axis scale factors
        // for j.
        if (z) {
            contentScale = ContentScale.FILL;
        } else {
            contentScale = ContentScale.FIT;
        }
        long jTransform = contentScale.transform(j, floatRect.packedSize());
        // Scaled width equals the source width times the x factor in the high half.
        float fIntBitsToFloat = Float.intBitsToFloat((int) (j >> 32)) * Float.intBitsToFloat((int) (jTransform >> 32));
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L)) * Float.intBitsToFloat((int) (jTransform & 4294967295L));
        // left + (w - sw) / 2 + sw / 2 reduces to left + w / 2, the rect's center. For example,
        // left 0, width 100 and scaled width 40 gives 0 + 30 + 20 = 50.
        float fIntBitsToFloat3 = floatRect.left + ((Float.intBitsToFloat((int) (floatRect.packedSize() >> 32)) - fIntBitsToFloat) / 2.0f) + (fIntBitsToFloat / 2.0f);
        float fIntBitsToFloat4 = floatRect.top + ((Float.intBitsToFloat((int) (floatRect.packedSize() & 4294967295L)) - fIntBitsToFloat2) / 2.0f) + (fIntBitsToFloat2 / 2.0f);
        long packedSize = ((long) Float.floatToRawIntBits(fIntBitsToFloat) << 32) | (Float.floatToRawIntBits(fIntBitsToFloat2) & 4294967295L);
        // 9205357640488583168L packs NaN into both halves
        if (!Constraints.isSpecial(packedSize, 9205357640488583168L) && !Constraints.isSpecial(packedSize, 0L)) {
            // Builds a rect of the scaled size centered on the original rect's center.
            return RectKt.rectFromCenter(((long) Float.floatToRawIntBits(fIntBitsToFloat3) << 32) | (Float.floatToRawIntBits(fIntBitsToFloat4) & 4294967295L), packedSize);
        }
        // For a NaN or zero scaled size, a copy of the input rect is returned instead.
        return FloatRect.copy$default(floatRect, 0.0f, 0.0f, 15);
    }
}
