/*
 * Narrower SkuPromotionStyle variant: the start margin becomes 12 dp instead of 0, and
 * getBackgroundColor returns a 12 dp width instead of 16 dp.
 */
package app.ecommerce;

import app.ui.DimensionUtils;

public final class CompactSkuPromotionStyle extends SkuPromotionStyle {
    public final int paddingEnd;
    @Override
    public final int getMarginStart() { return (int) DimensionUtils.dpToPx(12); }
    @Override
    public final int getBackgroundColor() { return paddingEnd; }
    public CompactSkuPromotionStyle() {
        this.paddingEnd = (int) DimensionUtils.dpToPx(12);
    }
}
