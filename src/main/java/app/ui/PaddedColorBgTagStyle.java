/*
 * Provides a PriceStyleV2 tag style with a COLOR_BG_WITHOUT_BRACKETS badge, extending
 * DefaultTagStyle and overriding all eight getters with its own final fields. It shares the color
 * attribute, alpha input, vertical padding input and font attribute with ShadowColorBgTagStyle. It
 * differs in using start padding input 14 instead of 13, top margin input 2.5 instead of 3, and
 * background value 82 instead of 92.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PaddedColorBgTagStyle extends DefaultTagStyle {
    public final TagBackgroundMode paddedBadgeType;
    public final int paddedColorAttr;
    public final float paddedAlpha;
    public final int paddedPaddingVertical;
    public final int paddedFontRes;
    public final int paddedPaddingStart;
    public final int paddedTopMargin;
    public final int paddedBackgroundRes;

    public PaddedColorBgTagStyle() {
        TagBackgroundMode tagBackgroundMode;
        tagBackgroundMode = TagBackgroundMode.COLOR_BG_WITHOUT_BRACKETS;
        float dp;
        // As in the other color-background styles, alpha comes from DpConverter.dp alone with no
        // dpToPx call, so it stays a float.
        dp = DpConverter.dp(4);
        int dpToPx;
        dpToPx = DimenUtils3.dpToPx(DpConverter.dp(2));
        int dpToPx1;
        dpToPx1 = DimenUtils3.dpToPx(DpConverter.dp(14));
        int dpToPx2;
        dpToPx2 = DimenUtils3.dpToPx(DpConverter.dp(2.5));
        this.paddedBadgeType = tagBackgroundMode;
        this.paddedColorAttr = R.attr.zd;
        this.paddedAlpha = dp;
        this.paddedPaddingVertical = dpToPx;
        this.paddedFontRes = R.attr.e5;
        this.paddedPaddingStart = dpToPx1;
        this.paddedTopMargin = dpToPx2;
        this.paddedBackgroundRes = 82;
    }

    @Override
    public final Integer getTopMargin() {
        return this.paddedTopMargin;
    }

    @Override
    public final Integer getColorAttr() {
        return this.paddedColorAttr;
    }

    @Override
    public final Float getAlpha() {
        // The float field is autoboxed, so this never returns null even though the inherited alpha
        // field stays null.
        return this.paddedAlpha;
    }

    @Override
    public final Integer getPaddingStart() {
        return this.paddedPaddingStart;
    }

    @Override
    public final TagBackgroundMode getBadgeTypeV2() {
        return this.paddedBadgeType;
    }

    @Override
    public final Integer getFontRes() {
        return this.paddedFontRes;
    }

    @Override
    public final Integer getBackgroundRes() {
        return this.paddedBackgroundRes;
    }

    @Override
    public final Integer getPaddingVertical() {
        return this.paddedPaddingVertical;
    }
}
