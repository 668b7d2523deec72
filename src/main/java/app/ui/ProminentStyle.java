/*
 * Variant of BaseStyle that overrides every getter except isVisible, each with a final method
 * reading its own field. Instances therefore report BaseStyle's true for visibility, while every
 * other value comes from this class.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProminentStyle extends BaseStyle {

    public final int cornerRadius7;

    /**
     * marginTop4 and marginBottom4, like paddingTop3 and paddingEnd3, are ints boxed by their
     * getters, so those getters never return null.
     */
    public final int marginTop4;

    public final int marginBottom4;

    public final float strokeWidth5;
    public final int textColorAttr4;
    public final float alpha4;

    public final Integer bgColor4 ;
    public final int backgroundAttr3;
    public final float elevation4;

    public final TextLayoutKind layoutMode3;

    public final int paddingTop3;

    public final int paddingEnd3;

    public final int minHeight4;

    public final int textAppearanceAttr3;


    /**
     * BaseStyle's constructor runs first and its fields keep their values; this constructor only
     * fills the parallel fields that the getters below read.
     */
    public ProminentStyle() {
        this.cornerRadius7 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(78));
        this.marginTop4 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(6));
        this.marginBottom4 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(6));
        this.strokeWidth5 = DpConverter2.dpToPx(8);
        this.textColorAttr4 = R.attr.tu;
        this.alpha4 = 0.0F;
        // Holds the theme attribute id R.attr.vw, the same id that ExtendedStyle and CompactStyle
        // store, so getBgColor here is never null.
        this.bgColor4 =  R.attr.vw;
        this.backgroundAttr3 = R.attr.dt;
        this.elevation4 = DpConverter2.dpToPx(8);
        this.layoutMode3 = TextLayoutKind.NORMAL;
        this.paddingTop3 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(20));
        this.paddingEnd3 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(24));
        this.minHeight4 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(15));
        this.textAppearanceAttr3 = R.attr.dv;
    }

    @Override
    public final float getStrokeWidth() {
        return strokeWidth5;
    }

    @Override
    public final Integer getMarginBottom() {
        return marginBottom4;
    }

    @Override
    public final int getMinHeight() {
        return minHeight4;
    }

    @Override
    public final float getElevation() {
        return elevation4;
    }

    @Override
    public final int getTextAppearanceAttr() {
        return textAppearanceAttr3;
    }

    @Override
    public final float getAlpha() {
        return alpha4;
    }

    @Override
    public final int getBackgroundAttr() {
        return backgroundAttr3;
    }

    @Override
    public final int getCornerRadius() {
        return cornerRadius7;
    }

    @Override
    public final TextLayoutKind getLayoutMode() {
        return layoutMode3;
    }

    @Override
    public final Integer getPaddingTop() {
        return paddingTop3;
    }

    @Override
    public final int getTextColorAttr() {
        return textColorAttr4;
    }

    @Override
    public final Integer getPaddingEnd() {
        return paddingEnd3;
    }

    @Override
    public final Integer getBgColor() {
        return bgColor4;
    }

    @Override
    public final Integer getMarginTop() {
        return marginTop4;
    }
}
