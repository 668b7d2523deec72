/*
 * Provides a PriceStyle3 tag style with a COLOR_BG_WITHOUT_BRACKETS badge, fixed color and font
 * attributes, background value 92, and sizes derived through DpConverter.dp and
 * DimenUtils3.dpToPx. The constructor fills its own final fields once, and every getter is
 * overridden to return them. The inherited BaseTagStyle fields therefore stay NONE or null and
 * should be read only through the getters.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ColorBgTagStyle extends BaseTagStyle {
    public final BgColorType colorBgBadgeType;
    public final int colorBgColorAttr;
    public final float colorBgAlpha;
    public final int colorBgPaddingStart;
    public final int colorBgPaddingVertical;
    public final int colorBgFontRes;
    public final int colorBgBackgroundRes;
    public final Integer colorBgTopMargin;

    public ColorBgTagStyle() {
        BgColorType bgColorType;
        bgColorType = BgColorType.COLOR_BG_WITHOUT_BRACKETS;
        // Alpha comes from DpConverter.dp(4) alone with no dpToPx step, unlike the three sizes
        // below, so it stays a float.
        float dp = DpConverter.dp(4);
        int dpToPx;
        dpToPx = DimenUtils3.dpToPx(DpConverter.dp(13));
        int dpToPx1;
        dpToPx1 = DimenUtils3.dpToPx(DpConverter.dp(2));
        // Top margin is the only size held boxed, but it is assigned from a computed int and so is
        // never null.
        Integer dpToPx3 = DimenUtils3.dpToPx(DpConverter.dp(3));
        this.colorBgBadgeType = bgColorType;
        this.colorBgColorAttr = R.attr.zd;
        this.colorBgAlpha = dp;
        this.colorBgPaddingStart = dpToPx;
        this.colorBgPaddingVertical = dpToPx1;
        this.colorBgFontRes = R.attr.e5;
        this.colorBgBackgroundRes = 92;
        this.colorBgTopMargin = dpToPx3;
    }

    @Override
    public final Integer getTopMargin() {
        return this.colorBgTopMargin;
    }

    @Override
    public final Integer getColorAttr() {
        return this.colorBgColorAttr;
    }

    @Override
    public final Float getAlpha() {
        // Each field is a primitive or a non-null box, so unlike the BaseTagStyle versions these
        // getters never return null.
        return Float.valueOf(this.colorBgAlpha);
    }

    @Override
    public final Integer getPaddingStart() {
        return this.colorBgPaddingStart;
    }

    @Override
    public final BgColorType getBadgeType() {
        return this.colorBgBadgeType;
    }

    @Override
    public final Integer getFontRes() {
        return this.colorBgFontRes;
    }

    @Override
    public final Integer getBackgroundRes() {
        return this.colorBgBackgroundRes;
    }

    @Override
    public final Integer getPaddingVertical() {
        return this.colorBgPaddingVertical;
    }
}
