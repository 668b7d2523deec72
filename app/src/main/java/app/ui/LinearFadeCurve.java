/*
 * Linear fade from transparent at startIndex to opaque at endIndex, used by AlphaFadeBitmap when
 * it is not reversed.
 */
package app.ui;

import kotlin.ranges.RangesKt;

public final class LinearFadeCurve implements FadeCurve {
    public final int startIndex;
    public final int endIndex;
    public final double range;

    public LinearFadeCurve(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        // Range is at least 1, so an end at or before the start cannot cause division by zero.
        this.range = Math.max((double) (endIndex - startIndex), (double) 1.0f);
    }

    @Override
    public final double fractionAt(int position) {
        // Positions before startIndex give negative fractions, which toAlpha clamps to 0. With
        // start 10 and end 110, position 60 gives 0.5.
        return position >= endIndex
                ? 1.0
                : (double) (position - startIndex) / range;
    }

    @Override
    public final int toAlpha(double fraction) {
        return (int) RangesKt.coerceIn(fraction * 255, 0.0, 255.0);
    }
}
