/*
 * Adjusts TagLayoutStyle by overriding price height, horizontal padding and top margin with its
 * own values. Every other getter falls through to TagLayoutStyle or TagLayoutBase, which are built
 * with style code 0.
 */
package app.ui;

public class GravityTagStyle extends TagLayoutStyle {
    public final int gravityPaddingHorizontal;
    public final int gravityPriceHeight;
    public final int gravityTopMargin;

    public GravityTagStyle() {
        int value;
        // Uses input 14 where TagLayoutBase uses 13 for its price height; the top margin keeps the
        // base input of 2.5.
        value = DimenUtils3.dpToPx(DpConverter.dp(14));
        int value1;
        value1 = DimenUtils3.dpToPx(DpConverter.dp(2.5));
        new PaddedColorBgTagStyle();
        this.gravityPaddingHorizontal = 81;
        this.gravityPriceHeight = value;
        this.gravityTopMargin = value1;
    }

    @Override
    public final int getPriceHeight() {
        return this.gravityPriceHeight;
    }

    @Override
    public final int getPaddingHorizontal() {
        return this.gravityPaddingHorizontal;
    }

    @Override
    public final int getTopMargin() {
        return this.gravityTopMargin;
    }
}
