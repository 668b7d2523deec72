/*
 * Variant of BaseStyle that overrides every getter except getTextAppearanceAttr, so that one still
 * returns BaseStyle's R.attr.mp. Each override is final and reads a parallel field filled after
 * BaseStyle's constructor runs; among them, isVisible now reports false and the padding getters
 * never return null.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class OutlinedStyle extends BaseStyle  {
    public final int cornerRadius8;

    /**
     * Holds a boxed value set from an int conversion, so unlike BaseStyle's padding, getMarginTop
     * and getMarginBottom are never null.
     */
    public final Integer marginTopValueField;

    public final Integer marginBottomField;

    public final float strokeWidth4;
    public final int textColorAttr5;
    public final float alpha5;

    public final Integer bgColor5 ;
    public final boolean visible2;
    public final int backgroundAttr4;
    public final float elevation5;

    public final TextLayoutKind layoutMode4;

    public final int paddingTop4;

    public final int paddingEnd4;

    public final int minHeight5;


    /**
     * Differs from ProminentStyle in elevation (6 dp vs 8 dp), end padding (28 dp vs 24 dp),
     * visibility, and the text appearance it inherits; the other sizes match.
     */
    public OutlinedStyle (){
        this.cornerRadius8 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(78));
        this.marginTopValueField = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(6));
        this.marginBottomField = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(6));
        this.strokeWidth4 = DpConverter2.dpToPx(8);
        this.textColorAttr5 = R.attr.tu;
        this.alpha5 = 0.0F;
        this.bgColor5 =  R.attr.vw;
        // Turns visibility off; ProminentStyle keeps BaseStyle's true because it does not override
        // isVisible.
        this.visible2 = false;
        this.backgroundAttr4 = R.attr.dt;
        this.elevation5 = DpConverter2.dpToPx(6);
        this.layoutMode4 = TextLayoutKind.NORMAL;
        this.paddingTop4 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(20));
        this.paddingEnd4 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(28));
        this.minHeight5 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(15));
    }

    @Override
    public final float getStrokeWidth() {
        return strokeWidth4;
    }

    @Override
    public final Integer getMarginBottom() {
        return marginBottomField;
    }

    @Override
    public final int getMinHeight() {
        return minHeight5;
    }

    @Override
    public final float getElevation() {
        return elevation5;
    }

    @Override
    public final float getAlpha() {
        return alpha5;
    }

    @Override
    public final int getBackgroundAttr() {
        return backgroundAttr4;
    }

    @Override
    public final boolean isVisible() {
        return visible2;
    }

    @Override
    public final int getCornerRadius() {
        return cornerRadius8;
    }

    @Override
    public final TextLayoutKind getLayoutMode() {
        return layoutMode4;
    }

    @Override
    public final Integer getPaddingTop() {
        return paddingTop4;
    }

    @Override
    public final int getTextColorAttr() {
        return textColorAttr5;
    }

    @Override
    public final Integer getPaddingEnd() {
        return paddingEnd4;
    }

    @Override
    public final Integer getBgColor() {
        return bgColor5;
    }

    @Override
    public final Integer getMarginTop() {
        return marginTopValueField;
    }


}
