/*
 * Last class in the DefaultStyle chain: it extends ExtendedStyle and replaces sizes, colours,
 * gravity and start padding with its own fields. Text appearance, background, layout mode, and top
 * and end padding still come from ExtendedStyle's final getters, and visibility comes from
 * DefaultStyle's final isVisible.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CompactStyle extends ExtendedStyle {

    public final int cornerRadius6;
    public final int marginTop3;
    public final int marginBottom3;
    public final float strokeWidth3;
    public final int textColorAttr3;
    public final float alpha3;

    public final Integer bgColor3 ;
    public final float elevation3;

    public final int paddingStart2 ;

    public final int minHeight3;

    public final int gravity2;


    /**
     * The DefaultStyle and ExtendedStyle constructors run first, so each instance carries three
     * sets of converted values, and the getters below read only this latest set.
     */
    public CompactStyle (){
        this.cornerRadius6 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(78));
        this.marginTop3 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(8));
        this.marginBottom3 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(8));
        this.strokeWidth3 = DpConverter2.dpToPx(8);
        this.textColorAttr3 = R.attr.tu;
        this.alpha3 = 0.0F;
        // Stores the theme attribute id R.attr.vw boxed as an Integer, so getBgColor here never
        // returns null, unlike in DefaultStyle.
        this.bgColor3 =  R.attr.vw;
        this.elevation3 = DpConverter2.dpToPx(8);
        this.paddingStart2 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(24));
        this.minHeight3 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(16));
        // Replaces the gravity that ExtendedStyle inherits unchanged from DefaultStyle; without
        // it, getGravity would return 0x5C.
        this.gravity2 = 72;
    }

    @Override
    public final float getStrokeWidth() {
        return strokeWidth3;
    }

    @Override
    public final Integer getMarginBottom() {
        return marginBottom3;
    }

    @Override
    public final int getMinHeight() {
        return minHeight3;
    }

    @Override
    public final float getElevation() {
        return elevation3;
    }

    @Override
    public final float getAlpha() {
        return alpha3;
    }

    @Override
    public final int getCornerRadius() {
        return cornerRadius6;
    }

    @Override
    public final int getTextColorAttr() {
        return textColorAttr3;
    }

    @Override
    public final int getGravity() {
        return gravity2;
    }

    @Override
    public final Integer getPaddingStart() {
        return paddingStart2;
    }

    @Override
    public final Integer getBgColor() {
        return bgColor3;
    }

    @Override
    public final Integer getMarginTop() {
        return marginTop3;
    }

}
