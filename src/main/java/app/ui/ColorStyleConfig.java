/*
 * Fixes every BaseTagStyle value for one tag style: pixel sizes rounded from dp, two theme
 * attribute ids, a gravity of 82 and the COLOR_BG_WITHOUT_BRACKETS background type. The instance
 * initializer sets each value once. Each getter boxes its primitive field on return, so the values
 * cannot change after construction.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ColorStyleConfig extends BaseTagStyle {
    public final int spacing;
    public final int borderWidth;
    public final int dividerAttr;
    public final BgColorType colorStyle;
    public final float opacity;
    public final int gravity3;
    public final int titleAttr;
    public final int paddingValue;

    {
        BgColorType borderColorAttr = BgColorType.COLOR_BG_WITHOUT_BRACKETS;
        // This pixel value stays unrounded and becomes opacity, which getOpacity returns as a
        // Float.
        float supportMultiTab = DpConverter2.dpToPx(4);
        int cornerRadius = DimensionUtils2.roundToInt(DpConverter2.dpToPx(2));
        int tabWidth = DimensionUtils2.roundToInt(DpConverter2.dpToPx(14));
        // Here the rounded 2.5 dp goes into spacing, while the rounded 14 dp above goes into
        // paddingValue and the rounded 2 dp into borderWidth; the local names do not match the
        // fields they fill.
        int textAttr = DimensionUtils2.roundToInt(DpConverter2.dpToPx(2.5));

        colorStyle = borderColorAttr;
        titleAttr = R.attr.zd;
        opacity = supportMultiTab;
        borderWidth = cornerRadius;
        dividerAttr = R.attr.e5;
        paddingValue = tabWidth;
        spacing = textAttr;
        gravity3 = 82;
    }

    @Override
    public final Integer getSpacing() {
        return spacing;
    }

    @Override
    public final Integer getTitleAttr() {
        return titleAttr;
    }

    @Override
    public final Float getOpacity() {
        return opacity;
    }

    @Override
    public final Integer getPaddingValue() {
        return paddingValue;
    }

    @Override
    public final BgColorType getColorStyle() {
        return colorStyle;
    }

    @Override
    public final Integer getDividerAttr() {
        return dividerAttr;
    }

    @Override
    public final Integer getGravity() {
        return gravity3;
    }

    @Override
    public final Integer getBorderWidth() {
        return borderWidth;
    }
}
