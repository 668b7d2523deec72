/*
 * Adds density-based conversions between pixels, dp and packed sizes to the font-scale conversions
 * of its parent.
 */
package app.ui;

public interface PointerDensityScope extends PointerUnitConverter {
    float toDp(int value);

    float toDp(float value);

    long toPxSize(long size);

    long toDpSize(long size);

    int roundToPx(float value);

    float toPx(long value);

    float toPx(float value);

    float getDensity();
}
