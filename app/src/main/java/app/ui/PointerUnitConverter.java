/*
 * Declares font-scale access, conversion to sp, and conversion from packed values to dp.
 */
package app.ui;

public interface PointerUnitConverter {
    float getFontScale();

    long toSp(float value);

    float toDp(long value);
}
