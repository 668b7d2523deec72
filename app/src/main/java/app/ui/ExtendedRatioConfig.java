/*
 * Replaces BaseRatioConfig's null ratio with the unrounded pixel value of 4 dp. It also stores a
 * rounded 34 dp size that no getter here returns.
 */
package app.ui;

import kotlin.math.MathKt;

public final class ExtendedRatioConfig extends BaseRatioConfig {

    public final int extendedPadding;
    public final Float extendedRatio;

    {
        int px = MathKt.roundToInt(DpConverter2.dpToPx(34));
        extendedPadding = px;
        // The float from dpToPx is autoboxed into a Float and kept unrounded.
        Float f = DpConverter2.dpToPx(4);
        extendedRatio = f;
    }

    @Override
    public final Float getRatio() {
        return extendedRatio;
    }
}
