/*
 * An AnchorHeightAdjuster whose offset is the first argument minus the second, plus 48dp and 18dp
 * converted to pixels.
 */
package app.ui;

import android.view.View;

public final class DefaultOffsetCalculator extends AnchorHeightAdjuster {
    public DefaultOffsetCalculator(View view, View view2) {
        super(view, view2);
    }

    @Override // app.ui.AnchorHeightAdjuster
    public final int computeOffset(int i, int i2) {
        // Each dp term is converted to pixels on its own before adding, so rounding happens per
        // term.
        return (i - i2) + DimensionUtils2.toPx(DpConverter2.toDp((Number) 48)) + DimensionUtils2.toPx(DpConverter2.toDp((Number) 18));
    }
}
