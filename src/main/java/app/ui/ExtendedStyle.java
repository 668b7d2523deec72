/*
 * Middle of the DefaultStyle chain: it adds a second set of final fields and overrides every
 * DefaultStyle getter except isVisible, getGravity and getPaddingStart, so those three still
 * report DefaultStyle's values. Five of its overrides are final (text appearance, background,
 * layout mode, and top and end padding), which fixes those values for CompactStyle as well.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public class ExtendedStyle extends DefaultStyle {
    public final int cornerRadius5;
    public final int marginTop2;
    public final int marginBottom2;
    public final float strokeWidth2;
    public final int textColorAttr2;
    public final float alpha2;

    public final Integer bgColor2 ;
    public final int backgroundAttr2;
    public final float elevation2;

    public final TextLayoutMode layoutMode2;

    /**
     * paddingTop2 and paddingEnd2 are primitive ints, so the boxed Integer getters return non-null
     * here, where DefaultStyle returns null.
     */
    public final int paddingTop2;

    public final int paddingEnd2 ;

    public final int minHeight2;
    public final int textAppearanceAttr2;


    /**
     * DefaultStyle's constructor has already filled the parent fields, which keep their values;
     * these fields take over only through the overriding getters.
     */
    public ExtendedStyle (){
        this.cornerRadius5 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(78));
        this.marginTop2 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(6));
        this.marginBottom2 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(6));
        this.strokeWidth2 = DpConverter2.dpToPx(4);
        this.textColorAttr2 = R.attr.tu;
        // Alpha here is the literal 0.0F rather than a dp conversion.
        this.alpha2 = 0.0F;
        this.bgColor2 =  R.attr.vw;
        this.backgroundAttr2 = R.attr.dt;
        this.elevation2 = DpConverter2.dpToPx(4);
        this.layoutMode2 = TextLayoutMode.NORMAL;
        this.paddingTop2 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(20));
        this.paddingEnd2 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(24));
        this.minHeight2 = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(15));
        this.textAppearanceAttr2 = R.attr.dv;
    }

    @Override
    public float getStrokeWidth() {
        return strokeWidth2;
    }

    @Override
    public Integer getMarginBottom() {
        return marginBottom2;
    }

    @Override
    public int getMinHeight() {
        return minHeight2;
    }

    @Override
    public float getElevation() {
        return elevation2;
    }

    @Override
    public final int getTextAppearanceAttr() {
        return textAppearanceAttr2;
    }

    @Override
    public float getAlpha() {
        return alpha2;
    }

    @Override
    public final int getBackgroundAttr() {
        return backgroundAttr2;
    }

    @Override
    public int getCornerRadius() {
        return cornerRadius5;
    }

    @Override
    public final TextLayoutMode getLayoutMode() {
        return layoutMode2;
    }

    @Override
    public final Integer getPaddingTop() {
        return paddingTop2;
    }

    @Override
    public int getTextColorAttr() {
        return textColorAttr2;
    }

    @Override
    public final Integer getPaddingEnd() {
        return paddingEnd2;
    }

    @Override
    public Integer getBgColor() {
        return bgColor2;
    }

    @Override
    public Integer getMarginTop() {
        return marginTop2;
    }
}
