/*
 * Start and end margins both pass 6 through DpConverter2.dpToPx and then DimensionUtils2.pxToInt,
 * and the top margin passes 0 through the same chain, recomputed on every call.
 */
package app.sizeguide;

import app.ui.DpConverter2;
import app.ui.DimensionUtils2;

/**
 * Dimension margins spec
 */
public final class DimensionMargins implements MarginSpec {
    @Override
    public int getMarginStart() {
        return DimensionUtils2.pxToInt(DpConverter2.dpToPx(6));
    }

    @Override
    public int getMarginEnd() {
        return DimensionUtils2.pxToInt(DpConverter2.dpToPx(6));
    }

    @Override
    public int getMarginTop() {
        return DimensionUtils2.pxToInt(DpConverter2.dpToPx(0));
    }
}
