/*
 * Overrides BaseSpacingConfig so that getPadding returns a rounded 34 dp instead of 26 dp and
 * getAlpha returns the unrounded pixel value of 4 dp instead of null. The base padding field is
 * still computed, because superclass initializers run first.
 */
package app.ui;

public final class ExtendedSpacingConfig extends BaseSpacingConfig {

    public final int extendedPadding;
    public final Float extendedAlpha;

    {
        int px = DimensionUtils2.roundToInt(DpConverter2.dpToPx(34));
        extendedPadding = px;
        Float f = DpConverter2.dpToPx(4);
        extendedAlpha = f;
    }

    @Override
    public final Float getAlpha() {
        return extendedAlpha;
    }

    @Override
    public final int getPadding() {
        return extendedPadding;
    }
}
