/*
 * Reverse fade from opaque at startIndex down to transparent at endIndex, used by AlphaFadeBitmap
 * when it is reversed.
 */
package app.ui;

import kotlin.ranges.RangesKt;

public final class ReverseFadeCurve implements FadeCurve {
    public final int startIndex;
    public final double range;

    public ReverseFadeCurve(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.range = Math.max((double) (endIndex - startIndex), (double) 1.0f);
    }

    @Override
    public final double fractionAt(int position) {
        // Past the end, fractions exceed 1 and clamp to alpha 0. With start 0 and end 200,
        // position 50 gives 0.25 and alpha 191.
        return position <= startIndex
                ? 0.0
                : (double) (position - startIndex) / range;
    }

    @Override
    public final int toAlpha(double fraction) {
        return (int) RangesKt.coerceIn((double) 255 - fraction * (double) 255, 0.0, 255.0);
    }
}
